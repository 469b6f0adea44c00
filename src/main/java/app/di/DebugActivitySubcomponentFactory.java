/*
 * Creates the injector for the debug activity from the app component and the activity. No module
 * object is created for it.
 */
package app.di;

import com.belriria.student.feature.debug.DebugActivity;

import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class DebugActivitySubcomponentFactory implements AndroidInjector.Factory {
	private final  AppComponentImpl appComponentImpl;

	public DebugActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
		this.appComponentImpl = appComponentImpl;
	}

	@Override
	public AndroidInjector create(Object instance) {
		DebugActivity typedInstance = (DebugActivity) instance;
		// A null activity throws NullPointerException here, before the subcomponent stores it.
		typedInstance.getClass();
		return new DebugActivitySubcomponentImpl(
				appComponentImpl,
				typedInstance);
	}
}
