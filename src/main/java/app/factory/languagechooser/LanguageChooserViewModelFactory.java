/*
 * Creates a LanguageChooserViewModelImpl on each get(). Five dependencies are first resolved into
 * local variables and then passed in a different order from the one they were fetched in. The
 * source language code is the only one left as a provider, so the view model can read it later.
 */
package app.factory.languagechooser;

import analytics2.Analytics;
import app.crashlytics.ExceptionRecorder;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserViewModelImpl;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.localization.ResourceProvider;

public final class LanguageChooserViewModelFactory implements Factory {

    private final Provider<ExceptionRecorder> crashlyticsProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    /**
     * Never called inside this factory; get() forwards this provider object unchanged.
     */
    private final Provider<String> currentSourceLanguageCodeProvider;

    private final Provider<Analytics> analyticsProvider;

    public LanguageChooserViewModelFactory(dagger.internal.Provider<ExceptionRecorder> crashlyticsProvider, dagger.internal.Provider<UserRepository> userRepositoryProvider, dagger.internal.Provider<ResourceProvider> resourceProvider, dagger.internal.Provider<AppSettingsRepository> appSettingsRepositoryProvider, dagger.internal.Provider<String> currentSourceLanguageCodeProvider, dagger.internal.Provider<Analytics> analyticsProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.resourceProvider = resourceProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        this.currentSourceLanguageCodeProvider = currentSourceLanguageCodeProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Fetch order here is crashlytics, user repository, resources, settings, then analytics,
        // while the constructor takes analytics first; the local variables keep the two orders
        // separate, so reordering the arguments below does not change when each provider runs.
        ExceptionRecorder crashlytics = crashlyticsProvider.get();
        UserRepository userRepository = userRepositoryProvider.get();
        ResourceProvider resources = resourceProvider.get();
        AppSettingsRepository appSettingsRepository = appSettingsRepositoryProvider.get();
        Analytics analytics = analyticsProvider.get();
        // The view model expects analytics, crashlytics, app settings, user repository, resources,
        // then the language-code provider, and this order has no link to the fetch order above.
        return new LanguageChooserViewModelImpl(analytics,crashlytics,appSettingsRepository,userRepository,resources,currentSourceLanguageCodeProvider);
    }
}
