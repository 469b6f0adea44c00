/*
 * Supplies an OnboardingItemViewModelImpl. The constructor keeps six providers, and get() turns
 * five of them into concrete services before building the view model. The sixth, a String provider
 * for the source language code, goes to the view model unresolved. Each call yields a new view
 * model.
 */
package feature.onboarding.items;

import analytics2.Analytics;
import app.crashlytics.ExceptionRecorder;
import app.localization.ResourceProvider;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemViewModelImpl;

public final class OnboardingItemFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;

    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    private final javax.inject.Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private final javax.inject.Provider<ResourceProvider> resourceProvider;

    private final javax.inject.Provider<Analytics> analyticsProvider;

    /**
     * Unlike the other five fields, this provider is never called inside this class.
     */
    private final javax.inject.Provider<String> currentSourceLanguageCodeProvider;

    public OnboardingItemFactory(
            dagger.internal.Provider crashlyticsProvider,
            dagger.internal.Provider userRepositoryProvider,
            dagger.internal.Provider appSettingsRepositoryProvider,
            dagger.internal.Provider resourceProvider,
            dagger.internal.Provider analyticsProvider,
            dagger.internal.Provider currentSourceLanguageCodeProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        this.resourceProvider = resourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.currentSourceLanguageCodeProvider = currentSourceLanguageCodeProvider;
    }

    @Override
    public final Object get() {
        // Services are resolved into locals in field order, which differs from the constructor's
        // argument order below, so the provider calls happen in this sequence.
        ExceptionRecorder crashlytics = crashlyticsProvider.get();
        UserRepository userRepository = userRepositoryProvider.get();
        AppSettingsRepository appSettingsRepository = appSettingsRepositoryProvider.get();
        ResourceProvider resources = resourceProvider.get();
        // Analytics is resolved last but passed first. When reordering arguments, each value must
        // still land in the parameter slot of its own type.
        Analytics analytics = analyticsProvider.get();
        // The language code is handed over as a provider, not resolved here.
        return new OnboardingItemViewModelImpl(analytics, crashlytics, appSettingsRepository, userRepository, resources,
                currentSourceLanguageCodeProvider);
    }
}
