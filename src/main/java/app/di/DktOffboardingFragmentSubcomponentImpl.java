/*
 * Per-fragment injector holding the app component, one module and the fragment, plus two
 * view-model providers built in initialize(). inject() sets the child injector and the e-mail
 * client, then viewModel through DktOffboardingSecondaryViewModelFactory with
 * UserPresenterFactory's provider, and sharedViewModel through DktOffboardingViewModelFactory with
 * AuthenticatedFactory's provider. Unlike the injectors beside it, this one reads the app
 * component's providers as fields rather than through static getters.
 */
package app.di;

import app.auth.AuthenticatedFactory;
import app.auth.InstitutionalUserSharedViewModelImpl;
import app.di2.DktOffboardingModule;
import app.di2.DktOffboardingSecondaryViewModelFactory;
import app.di2.DktOffboardingViewModelFactory;
import com.belriria.student.feature.institutional_user.dkt_offboarding.DktOffboardingFragment;
import dagger.android.AndroidInjector;
import dktoffboarding.DktOffboardingViewModelImpl;
import dktoffboarding.UserPresenterFactory;
import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Injector for DktOffboardingFragment. It wires two view models: the fragment's own and a shared
 * institutional-user one.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class DktOffboardingFragmentSubcomponentImpl implements AndroidInjector<DktOffboardingFragment> {
  // Passed to both view-model factories on injection; the same instance serves every inject() call
  // on this subcomponent.
  private final DktOffboardingModule dktOffboardingModule;

  private final DktOffboardingFragment dktOffboardingFragment;

  private final AppComponentImpl appComponentImpl;

  private final DktOffboardingFragmentSubcomponentImpl dktOffboardingFragmentSubcomponentImpl;

  private Provider<DktOffboardingViewModelImpl> dktOffboardingViewModelImplProvider;

  // Feeds instance.sharedViewModel, while the provider above feeds instance.viewModel.
  private Provider<InstitutionalUserSharedViewModelImpl> institutionalUserSharedViewModelImplProvider;

  public DktOffboardingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      DktOffboardingModule dktOffboardingModuleParam,
      DktOffboardingFragment dktOffboardingFragmentParam) {
    this.dktOffboardingFragmentSubcomponentImpl = this;
    this.appComponentImpl = appComponentImpl;
    this.dktOffboardingModule = dktOffboardingModuleParam;
    this.dktOffboardingFragment = dktOffboardingFragmentParam;
    // Runs last so that appComponentImpl is already set when both providers are built from it.
    initialize(dktOffboardingModuleParam, dktOffboardingFragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final DktOffboardingModule dktOffboardingModuleParam,
      final DktOffboardingFragment dktOffboardingFragmentParam) {
    // UserPresenterFactory gets only the exception recorder and user repository providers, in that
    // order.
    this.dktOffboardingViewModelImplProvider = new UserPresenterFactory(appComponentImpl.provideCrashlyticsProvider, appComponentImpl.userRepositoryProvider);
    // The shared view-model provider needs social authentication, analytics and retry control, on
    // top of crashlytics and the user repository.
    this.institutionalUserSharedViewModelImplProvider = new AuthenticatedFactory(appComponentImpl.provideCrashlyticsProvider, appComponentImpl.userRepositoryProvider, appComponentImpl.socialAuthenticatorProvider, appComponentImpl.analyticsProvider, appComponentImpl.retryControllerProvider);
  }

  @Override
  public void inject(DktOffboardingFragment dktOffboardingFragment) {
    // Typed injector, so the fragment arrives without a cast; the instance returned by the helper
    // is not used.
    injectDktOffboardingFragment(dktOffboardingFragment);
  }

  private DktOffboardingFragment injectDktOffboardingFragment(DktOffboardingFragment instance) {
    // A new activity injector per injection, passed through dagger's DaggerFragment member
    // injector rather than assigned directly.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
    // Read from the app component's provider field each time a fragment is injected.
    instance.emailClient = appComponentImpl.emailClientProvider.get();
    // Both view models are resolved through the same module and the stored fragment, not the
    // argument of inject.
    instance.viewModel = DktOffboardingSecondaryViewModelFactory.provideViewModel(dktOffboardingModule, dktOffboardingFragment, dktOffboardingViewModelImplProvider);
    // The shared view model is looked up separately from the fragment's own view model, so the two
    // may have different scopes.
    instance.sharedViewModel = DktOffboardingViewModelFactory.provideViewModel(dktOffboardingModule, dktOffboardingFragment, institutionalUserSharedViewModelImplProvider);
    return instance;
  }
}
