/*
 * Uses the raw AndroidInjector.Factory, so create() accepts any Object and does its typing inside.
 * A non-null fragment of the right type gets its own subcomponent sharing this factory's app
 * component.
 */
package app.di;

import com.belriria.student.feature.debug.home.DebugHomeFragment;

import dagger.android.AndroidInjector;
import di.AppComponentImpl;

/**
 * Creates a DebugHomeFragmentSubcomponent bound to the given fragment, with no module.
 */
public final class DebugHomeFragmentSubcomponentFactory implements AndroidInjector.Factory {
	private final AppComponentImpl appComponentImpl;

	public DebugHomeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
		this.appComponentImpl = appComponentImpl;
	}

	@Override
	public AndroidInjector create(Object instance) {
		// A wrong type throws ClassCastException.
		DebugHomeFragment typedInstance = (DebugHomeFragment) instance;
		// getClass serves as a null check and throws before construction.
		typedInstance.getClass();
		return new DebugHomeFragmentSubcomponent(appComponentImpl, typedInstance);
	}
}
