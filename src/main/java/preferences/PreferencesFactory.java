/*
 * Produces StoryIntroViewModelImpl instances for Dagger, whatever the factory's name suggests. The
 * constructor stores three providers, and each get() call resolves the exception recorder, user
 * repository and app settings repository and passes them to a new view model.
 */
package preferences;

import app.crashlytics.ExceptionRecorder;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferencesFactory implements Factory {
    private final Provider<ExceptionRecorder> crashlyticsProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    public PreferencesFactory(Provider crashlyticsProvider,
            Provider userRepositoryProvider,
            Provider appSettingsRepositoryProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Returns a new instance per call; this factory caches nothing.
        return new StoryIntroViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(), appSettingsRepositoryProvider.get());
    }
}
