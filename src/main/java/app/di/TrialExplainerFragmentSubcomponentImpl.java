/*
 * Injects a TrialExplainerFragment. The constructor stores the app component, the module and the
 * fragment, and initialize builds a view-model provider factory from the crash reporter, user
 * repository and analytics providers. inject sets the two BaseFragment fields, then the view
 * model, through members injectors. The view model comes from the module's provider method, which
 * is given the fragment stored at construction together with the provider.
 */
package app.di;

import app.di.analytics.CrashlyticsUserAnalyticsFactory;
import app.di.analytics.TrialExplainerViewModel;
import app.di2.TrialExplainerModule;
import app.di2.TrialExplainerViewModelFactory;
import com.belriria.student.feature.billing.trial_explainer.TrialExplainerFragment;
import com.belriria.student.feature.billing.trial_explainer.TrialExplainerFragment_MembersInjector;
import dagger.android.AndroidInjector;
import javax.inject.Provider;
import di.AppComponentImpl;

public final class TrialExplainerFragmentSubcomponentImpl implements AndroidInjector<TrialExplainerFragment> {
  private final TrialExplainerModule trialExplainerModule;

  private final AppComponentImpl appComponentImpl;

  private final TrialExplainerFragmentSubcomponentImpl trialExplainerFragmentSubcomponentImpl = this;

  private final TrialExplainerFragment arg0;

  private Provider<TrialExplainerViewModel> trialExplainerViewModelImplProvider;

  public TrialExplainerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      TrialExplainerModule trialExplainerModuleParam, TrialExplainerFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.trialExplainerModule = trialExplainerModuleParam;
    this.arg0 = fragmentParam;
    // initialize reads the appComponentImpl field, so it has to stay after the assignments.
    initialize(trialExplainerModuleParam, fragmentParam);

  }

  private void initialize(final TrialExplainerModule trialExplainerModuleParam,
      final TrialExplainerFragment fragmentParam) {
    // The provider is typed as TrialExplainerViewModel but built by
    // CrashlyticsUserAnalyticsFactory, which takes the same three inputs as the leave-review view
    // model.
    this.trialExplainerViewModelImplProvider = new CrashlyticsUserAnalyticsFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl));
  }

  @Override
  public void inject(TrialExplainerFragment arg0) {
    injectTrialExplainerFragment(arg0);
  }

  private TrialExplainerFragment injectTrialExplainerFragment(TrialExplainerFragment instance) {
    // A new injector comes from the app component on each injection; it is not stored in this
    // subcomponent.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());

    BaseFragment_MembersInjector.injectEmailClient(instance, AppComponentImpl.getEmailClientProvider(appComponentImpl).get());

    // Passing the provider rather than an instance leaves it to provideTrialExplainerViewModel
    // whether a view model is created.
    TrialExplainerFragment_MembersInjector.injectViewModel(instance, TrialExplainerViewModelFactory.provideTrialExplainerViewModel(trialExplainerModule, arg0, trialExplainerViewModelImplProvider));

    return instance;
  }
}
