/*
 * Injects an OnboardingActivity with its collaborators. The constructor pulls fifteen providers
 * from the app component and combines them once into an OnboardingFactory, which it keeps as the
 * view model provider. inject then fills the activity's fields: it asks the app component's
 * providers for the email client, animation effects, deeplink handler, locale controller and
 * permission requester, and builds the view model from the constructor's activity plus that stored
 * provider. The constructor must run before inject, because inject relies on the stored provider.
 */
package app.di;

import com.belriria.student.feature.onboarding.OnboardingActivity;
import com.belriria.student.feature.onboarding.OnboardingViewModelImpl;
import app.di2.OnboardingViewModelFactory;
import animation.AnimationEffects;
import app.deeplink2.DeeplinkHandler;
import app.email.EmailClient;
import app.insets.ViewUtils;
import app.locale.AppLocaleController;
import dagger.internal.Provider;
import onboarding.OnboardingFactory;
import permission2.PermissionRequester;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class OnboardingActivitySubcomponent implements AndroidInjector {
    /**
     * Source of every provider this subcomponent reads, both while building the view model factory
     * and on each inject call.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Activity captured at construction and handed to OnboardingViewModelFactory on each inject
     * call.
     */
    private final OnboardingActivity onboardingActivity;

    private final OnboardingActivitySubcomponent onboardingActivitySubcomponentImpl = this;

    /**
     * Built once in the constructor, so repeated inject calls share the same OnboardingFactory
     * instance.
     */
    private Provider<OnboardingViewModelImpl> onboardingViewModelImplProvider;

    public OnboardingActivitySubcomponent(AppComponentImpl appComponentImpl, OnboardingActivity onboardingActivity) {
        this.appComponentImpl = appComponentImpl;
        this.onboardingActivity = onboardingActivity;

        Provider crashlyticsProvider = AppComponentImpl.getCrashlyticsProvider(appComponentImpl);
        Provider userRepositoryProvider = AppComponentImpl.getUserRepositoryProvider(appComponentImpl);
        Provider socialAuthenticatorProvider = AppComponentImpl.getSocialAuthenticatorProvider(appComponentImpl);
        Provider retryControllerProvider = AppComponentImpl.getRetryControllerProvider(appComponentImpl);
        Provider analyticsProvider = AppComponentImpl.getAnalyticsProvider(appComponentImpl);
        Provider appSettingsRepositoryProvider = AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl);
        Provider userSettingsRepositoryProvider = AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl);
        Provider notificationRepositoryProvider = AppComponentImpl.getNotificationRepositoryProvider(appComponentImpl);
        Provider osVersionProvider = AppComponentImpl.getOsVersionProvider(appComponentImpl);
        Provider lessonRepositoryProvider = AppComponentImpl.getLessonRepositoryProvider(appComponentImpl);
        Provider classroomRepositoryProvider = AppComponentImpl.getClassroomRepositoryProvider(appComponentImpl);
        Provider eventBusProvider = AppComponentImpl.getEventBusProvider(appComponentImpl);
        Provider legacyMigratorProvider = AppComponentImpl.getLegacyMigratorProvider(appComponentImpl);
        Provider appLocaleControllerProvider = AppComponentImpl.getAppLocaleControllerProvider(appComponentImpl);
        Provider systemLanguageCodeWithEnglishFallbackProvider = AppComponentImpl.getSystemLanguageCodeWithEnglishFallbackProvider(appComponentImpl);
        // Arguments are matched by position to OnboardingFactory's constructor, and the raw
        // Provider locals carry no type that would flag a swapped pair at compile time.
        this.onboardingViewModelImplProvider = new OnboardingFactory(crashlyticsProvider, userRepositoryProvider, socialAuthenticatorProvider, retryControllerProvider, analyticsProvider, appSettingsRepositoryProvider, userSettingsRepositoryProvider, notificationRepositoryProvider, osVersionProvider, lessonRepositoryProvider, classroomRepositoryProvider, eventBusProvider, legacyMigratorProvider, appLocaleControllerProvider, systemLanguageCodeWithEnglishFallbackProvider);
    }

    @Override
    public void inject(Object arg0) {
        // The cast throws ClassCastException if anything other than an OnboardingActivity is
        // passed in.
        OnboardingActivity activity = (OnboardingActivity) arg0;
        // Each app-level provider is queried at injection time, so the activity gets whatever
        // instance that provider returns at that moment; the cast fixes the field's expected type.
        activity.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        activity.onboardingViewModel = OnboardingViewModelFactory.provideOnboardingViewModel(onboardingActivity, this.onboardingViewModelImplProvider);
        activity.animationEffects = (AnimationEffects) AppComponentImpl.getAnimationRunnerProvider(appComponentImpl).get();
        activity.deeplinkHandler = (DeeplinkHandler) AppComponentImpl.getDeeplinkProcessorProvider(appComponentImpl).get();
        activity.appLocaleController = (AppLocaleController) AppComponentImpl.getAppLocaleControllerProvider(appComponentImpl).get();
        activity.permissionRequester = (PermissionRequester) AppComponentImpl.getRequestPermissionStrategyProvider(appComponentImpl).get();
        // The deeplink event receiver comes from a factory method on the app component rather than
        // from a provider.
        activity.deeplinkEventReceiver = AppComponentImpl.createDeeplinkHandler(appComponentImpl);
        // ViewUtils takes no dependencies, so a new instance is created directly for every
        // injection.
        activity.viewUtils = new ViewUtils();
    }
}
