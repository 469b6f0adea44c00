package feature.onboarding.items;

import analytics2.Analytics;
import app.crashlytics.ExceptionRecorder;
import app.localization.ResourceProvider;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemViewModelImpl;

/**
 * Each get() builds a new onboarding item view model from freshly fetched dependencies.
 */
public final class OnboardingItemFactory implements tm.b_2 {
    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;

    private final ym.a_2<UserRepository> userRepositoryProvider;

    private final ym.a_2<AppSettingsRepository> appSettingsRepositoryProvider;

    private final ym.a_2<ResourceProvider> resourceProvider;

    private final ym.a_2<Analytics> analyticsProvider;

    private final ym.a_2<String> currentSourceLanguageCodeProvider;

    public OnboardingItemFactory(
            tm.d_2 crashlyticsProvider,
            tm.d_2 userRepositoryProvider,
            tm.d_2 appSettingsRepositoryProvider,
            tm.d_2 resourceProvider,
            tm.d_2 analyticsProvider,
            tm.d_2 currentSourceLanguageCodeProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        this.resourceProvider = resourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.currentSourceLanguageCodeProvider = currentSourceLanguageCodeProvider;
    }

    @Override
    public final Object get() {
        // Dependencies are fetched into locals first because the constructor takes them in a
        // different order than the fields are declared.
        ExceptionRecorder crashlytics = crashlyticsProvider.get();
        UserRepository userRepository = userRepositoryProvider.get();
        AppSettingsRepository appSettingsRepository = appSettingsRepositoryProvider.get();
        ResourceProvider resources = resourceProvider.get();
        Analytics analytics = analyticsProvider.get();
        // The language code is handed over as a provider, not resolved here.
        return new OnboardingItemViewModelImpl(analytics, crashlytics, appSettingsRepository, userRepository, resources,
                currentSourceLanguageCodeProvider);
    }
}
