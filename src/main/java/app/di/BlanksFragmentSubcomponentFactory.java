/*
 * Creates the injector for a blanks exercise fragment. Each injector gets its own new BlanksModule
 * alongside the shared app component.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment;

import app.di2.BlanksModule;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class BlanksFragmentSubcomponentFactory implements AndroidInjector.Factory {
	private final AppComponentImpl appComponentImpl;

	public BlanksFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
		this.appComponentImpl = appComponentImpl;
	}

	@Override
	public AndroidInjector create(Object instance) {
		BlanksFragment typedInstance = (BlanksFragment) instance;
		// A null fragment throws NullPointerException here. The cast above has already rejected
		// any other type with ClassCastException.
		typedInstance.getClass();
		return new BlanksFragmentSubcomponent(
				appComponentImpl,
				new BlanksModule(),
				typedInstance);
	}
}
