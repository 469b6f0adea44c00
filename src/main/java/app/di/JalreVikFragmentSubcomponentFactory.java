package app.di;

import com.belriria.student.feature.debug.home.JalreVikFragment;

import dagger.android.AndroidInjector;
import di.AppComponentImpl;

/**
 * Creates a JalreVikFragmentSubcomponent bound to the given fragment, with no module.
 */
public final class JalreVikFragmentSubcomponentFactory implements AndroidInjector.Factory {
	private final AppComponentImpl appComponentImpl;

	public JalreVikFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
		this.appComponentImpl = appComponentImpl;
	}

	@Override
	public AndroidInjector create(Object instance) {
		// A wrong type throws ClassCastException.
		JalreVikFragment typedInstance = (JalreVikFragment) instance;
		// getClass serves as a null check and throws before construction.
		typedInstance.getClass();
		return new JalreVikFragmentSubcomponent(appComponentImpl, typedInstance);
	}
}
