/*
 * Injects an OnboardingItemFragment with two view models, an email client, an Android injector, an
 * animation runner and a locale controller. The constructor keeps the SpareModule (held in
 * onboardingItemModule) and the fragment. It then builds an OnboardingItemViewModelImpl provider
 * from six app-level providers and a container view-model provider from two. inject hands the
 * module, the stored fragment and each provider to a factory method. The two app-level objects are
 * fetched from app providers at injection time.
 */
package app.di;

import animation.AnimationEffects;
import app.di2.OnboardingItemFragmentViewModelFactory;
import app.di2.OnboardingItemViewModelFactory;
import app.di2.SpareModule;
import app.email.EmailClient;
import feature.onboarding.items.OnboardingItemFactory;
import app.locale.AppLocaleController;
import app.onboarding.OnboardingItemContainerViewModelImpl;
import app.onboarding.UserFactory;
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemFragment;
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemViewModelImpl;
import dagger.internal.Provider;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class OnboardingItemSubcomponent implements AndroidInjector {
  private final AppComponentImpl appComponentImpl;

  private final OnboardingItemSubcomponent onboardingItemFragmentSubcomponentImpl =
      this;

  private final SpareModule onboardingItemModule;

  private final OnboardingItemFragment onboardingItemFragment;

  private Provider<OnboardingItemViewModelImpl> onboardingItemViewModelImplProvider;

  private Provider<OnboardingItemContainerViewModelImpl> onboardingItemContainerViewModelImplProvider;

  public OnboardingItemSubcomponent(final AppComponentImpl appComponentImpl, SpareModule onboardingItemModule, final OnboardingItemFragment onboardingItemFragment) {
      this.appComponentImpl = appComponentImpl;
    this.onboardingItemModule = onboardingItemModule;
      this.onboardingItemFragment = onboardingItemFragment;
    {{    this.onboardingItemViewModelImplProvider= new OnboardingItemFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getResourcesProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getCurrentLanguageCodeProvider(appComponentImpl));
    // This needs only the first two app-level providers that OnboardingItemFactory also receives.
    this.onboardingItemContainerViewModelImplProvider= new UserFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl));

      }
    }
  }

  @Override
  public void inject(Object onboardingItemFragment) {
    // An argument that is not an OnboardingItemFragment fails here with ClassCastException.
    injectOnboardingItemFragment2((OnboardingItemFragment) onboardingItemFragment);
  }

  private OnboardingItemFragment injectOnboardingItemFragment2(OnboardingItemFragment instance) {
    // This uses BaseFragment_MembersInjector, unlike the DaggerFragment members injector used by
    // the lesson content and update version subcomponents.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // viewModel and sharedViewModel come from different factory methods and different providers,
    // although both receive the same module and the fragment stored at construction.
    instance.viewModel = OnboardingItemFragmentViewModelFactory.provideOnboardingItemFragmentViewModel(onboardingItemModule, onboardingItemFragment, onboardingItemViewModelImplProvider);
    instance.sharedViewModel = OnboardingItemViewModelFactory.provideOnboardingItemViewModel(onboardingItemModule, onboardingItemFragment, onboardingItemContainerViewModelImplProvider);
    // Each app provider is resolved with get at inject time and its result is cast. A provider
    // returning another type fails here with ClassCastException.
    instance.animationRunner = (AnimationEffects) AppComponentImpl.getAnimationRunnerProvider(appComponentImpl).get();
    // The field named tracker holds the object returned by the app locale controller provider.
    instance.tracker = (AppLocaleController) AppComponentImpl.getAppLocaleControllerProvider(appComponentImpl).get();
    return instance;
  }
}
