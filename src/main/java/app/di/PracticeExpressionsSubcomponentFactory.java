/*
 * Creates the injector for a practice expressions fragment. Each injector receives a new
 * PracticeModule plus the shared app component.
 */
package app.di;

import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment;

import app.di2.PracticeModule;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class PracticeExpressionsSubcomponentFactory implements AndroidInjector.Factory {
	private final AppComponentImpl appComponentImpl;

	public PracticeExpressionsSubcomponentFactory(AppComponentImpl appComponentImpl) {
		this.appComponentImpl = appComponentImpl;
	}

	@Override
	public AndroidInjector create(Object instance) {
		PracticeExpressionsFragment typedInstance = (PracticeExpressionsFragment) instance;
		// A null fragment throws NullPointerException here. The cast on the line above has already
		// rejected any other type with ClassCastException.
		typedInstance.getClass();
		return new PracticeExpressionsFragmentSubcomponentImpl(
				appComponentImpl,
				new PracticeModule(),
				typedInstance);
	}
}
