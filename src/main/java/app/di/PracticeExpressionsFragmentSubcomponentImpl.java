/*
 * Injects the practice expressions fragment. The constructor builds one view-model provider from
 * eight app component providers. inject gives the fragment its child injector and email client,
 * then creates the view model through a static factory method using the module and fragment stored
 * at construction.
 */
package app.di;

import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment;

import app.di2.PracticeExpressionsViewModelFactory;
import app.di2.PracticeModule;
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsViewModelImpl;
import app.practice.expressions.PracticeViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

public final class PracticeExpressionsFragmentSubcomponentImpl implements AndroidInjector {
	private final PracticeExpressionsFragmentSubcomponentImpl practiceExpressionsFragmentSubcomponentImpl = this;
	private final AppComponentImpl appComponentImpl;
	private final PracticeModule practiceModule;
	private final PracticeExpressionsFragment fragment;
	private Provider<PracticeExpressionsViewModelImpl> practiceExpressionsViewModelImplProvider;

	public PracticeExpressionsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
													   PracticeModule practiceModule,
													   PracticeExpressionsFragment fragment) {
		this.appComponentImpl = appComponentImpl;
		this.practiceModule = practiceModule;
		this.fragment = fragment;
		// The eight providers are passed by position: crash reporting, user repository, date-time,
		// ZenreRia, flavor, expression repository, user settings repository and analytics. Their
		// order must match the PracticeViewModelFactory constructor.
		this.practiceExpressionsViewModelImplProvider = new PracticeViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getDateTimeProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getFlavorProvider(appComponentImpl), AppComponentImpl.getExpressionRepositoryProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl));
	}

	@Override
	public void inject(Object instance) {
		final PracticeExpressionsFragment typedInstance = (PracticeExpressionsFragment) instance;
		// Gives the fragment the app component's activity injector, so dagger.android can inject
		// its child fragments.
		dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(typedInstance, appComponentImpl.buildActivityInjector());
		typedInstance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
		// The view model is created against the constructor's fragment, not the cast instance, so
		// the two should be the same object.
		typedInstance.viewModel = PracticeExpressionsViewModelFactory.providePracticeExpressionsViewModel(practiceModule, fragment, practiceExpressionsViewModelImplProvider);
	}
}
