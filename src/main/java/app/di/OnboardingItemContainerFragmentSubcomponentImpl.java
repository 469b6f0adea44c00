/*
 * Injects an OnboardingItemContainerFragment. Construction stores the module and fragment and sets
 * up the view model provider, and inject then sets the fragment's android injector, email client
 * and view model. The view model is obtained from OnboardingItemContainerViewModelFactory using
 * the module, the fragment held since construction and that provider.
 */
package app.di;

import com.belriria.student.feature.onboarding.onboarding_item_container.OnboardingItemContainerFragment;

import app.di2.ImageDescriptorModule;
import app.di2.OnboardingItemContainerViewModelFactory;
import app.email.EmailClient;
import app.onboarding.OnboardingItemContainerViewModelImpl;
import app.onboarding.UserFactory;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

public final class OnboardingItemContainerFragmentSubcomponentImpl implements AndroidInjector {
  private final OnboardingItemContainerFragmentSubcomponentImpl onboardingItemContainerFragmentSubcomponentImpl =
      this;

  private final AppComponentImpl appComponentImpl;

  private final ImageDescriptorModule onboardingItemContainerModule;

  private final OnboardingItemContainerFragment onboardingItemContainerFragment;

  /**
   * Assigned only in initialize and shared by every later inject call.
   */
  private Provider<OnboardingItemContainerViewModelImpl> onboardingItemContainerViewModelImplProvider;

  public OnboardingItemContainerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      ImageDescriptorModule onboardingItemContainerModuleParam,
      OnboardingItemContainerFragment onboardingItemContainerFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.onboardingItemContainerModule = onboardingItemContainerModuleParam;
    this.onboardingItemContainerFragment = onboardingItemContainerFragmentParam;

    // Runs before any inject, because inject needs the provider that this call sets.
    initialize(onboardingItemContainerModuleParam, onboardingItemContainerFragmentParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ImageDescriptorModule onboardingItemContainerModuleParam,
      final OnboardingItemContainerFragment onboardingItemContainerFragmentParam) {
    // UserFactory is the Provider that supplies OnboardingItemContainerViewModelImpl here. It receives
    // only the crash reporting and user repository providers.
    this.onboardingItemContainerViewModelImplProvider = new UserFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl));
  }

  @Override
  public final void inject(Object instance) {
    // Any argument that is not an OnboardingItemContainerFragment fails this cast.
    injectOnboardingItemContainerFragment((OnboardingItemContainerFragment) instance);
  }

  private OnboardingItemContainerFragment injectOnboardingItemContainerFragment(
      OnboardingItemContainerFragment instance) {
    // Calls buildActivityInjector on the app component once per inject and hands the result to
    // BaseFragment_MembersInjector for the fragment.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // Uses the fragment stored at construction, not the instance argument, so the view model is
    // tied to the stored fragment even if another one is passed.
    instance.viewModel = OnboardingItemContainerViewModelFactory.provideOnboardingItemContainerViewModel(onboardingItemContainerModule, onboardingItemContainerFragment, onboardingItemContainerViewModelImplProvider);
    return instance;
  }
}
