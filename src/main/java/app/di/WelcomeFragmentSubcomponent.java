/*
 * Injects a WelcomeFragment with two view models, backed by providers wired once in the
 * constructor. CurrentLanguageViewModelFactory backs the fragment's viewModel, and
 * OnboardingFactory backs its sharedViewModel. The module is a BillingModule held in
 * welcomeModule. It goes, together with the fragment captured at construction, to each module
 * factory method on every injection.
 */
package app.di;

import com.belriria.student.feature.onboarding.OnboardingViewModelImpl;
import com.belriria.student.feature.onboarding.welcome.WelcomeFragment;

import app.di2.BillingModule;
import app.di2.WelcomeProviderViewModelFactory;
import app.di2.WelcomeViewModelFactory;
import app.factory.language.CurrentLanguageViewModelFactory;
import app.factory.language.WelcomeViewModelImpl;
import dagger.android.AndroidInjector;
import onboarding.OnboardingFactory;
import di.AppComponentImpl;

public final class WelcomeFragmentSubcomponent implements AndroidInjector<WelcomeFragment> {
    private final WelcomeFragmentSubcomponent welcomeFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private final BillingModule welcomeModule;

    /**
     * The fragment given at construction. Both factory methods receive this one, not the inject
     * argument.
     */
    private final WelcomeFragment welcomeFragment;

    /**
     * Built from crash reporting, user repository, analytics and current language code providers.
     */
    private dagger.internal.Provider<WelcomeViewModelImpl> welcomeViewModelImplProvider;

    /**
     * Draws on many app-wide providers, including the social authenticator, notification, lesson
     * and classroom repositories, the event bus, the legacy migrator, the locale controller, and a
     * system language code with English fallback.
     */
    private dagger.internal.Provider<OnboardingViewModelImpl> onboardingViewModelImplProvider;

    public WelcomeFragmentSubcomponent(AppComponentImpl appComponentImpl,
            BillingModule welcomeModuleParam, WelcomeFragment welcomeFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.welcomeModule = welcomeModuleParam;
        this.welcomeFragment = welcomeFragmentParam;
        welcomeViewModelImplProvider = new CurrentLanguageViewModelFactory(appComponentImpl.crashlyticsProvider, appComponentImpl.userRepositoryProvider, appComponentImpl.analyticsProvider, appComponentImpl.currentLanguageCodeProvider);
        onboardingViewModelImplProvider = new OnboardingFactory(appComponentImpl.crashlyticsProvider, appComponentImpl.userRepositoryProvider, appComponentImpl.socialAuthenticatorProvider, appComponentImpl.retryControllerProvider, appComponentImpl.analyticsProvider, appComponentImpl.appSettingsRepositoryImplProvider, appComponentImpl.userSettingsRepositoryImplProvider, appComponentImpl.notificationRepositoryProvider, appComponentImpl.osVersionProvider, appComponentImpl.lessonRepositoryProvider, appComponentImpl.classroomRepositoryProvider, appComponentImpl.eventBusProvider, appComponentImpl.legacyMigratorProvider, appComponentImpl.appLocaleControllerProvider, appComponentImpl.systemLanguageCodeWithEnglishFallbackProvider);
    }

    @Override
    public void inject(WelcomeFragment arg0) {
        injectWelcomeFragment(arg0);
    }

    /**
     * The Android injector is set first, then the email client and the two view models, and the
     * same instance is returned.
     */
    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
        instance.emailClient = appComponentImpl.emailClientProvider.get();
        instance.viewModel = WelcomeProviderViewModelFactory.provideWelcomeProviderViewModel(welcomeModule, welcomeFragment, welcomeViewModelImplProvider);
        instance.sharedViewModel = WelcomeViewModelFactory.provideWelcomeViewModel(welcomeModule, welcomeFragment, onboardingViewModelImplProvider);
        return instance;
    }
}
