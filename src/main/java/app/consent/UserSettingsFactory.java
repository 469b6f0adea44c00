/*
 * Builds a ConsentModeSettingsViewModelImpl on demand for Dagger. The constructor only stores
 * three providers. Each get() call pulls one value from each provider and passes them to a newly
 * constructed view model in this order: exception recorder, user repository, user settings
 * repository.
 */
package app.consent;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import app.user.settings.UserSettingsRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserSettingsFactory implements Factory {
    private final dagger.internal.Provider<ExceptionRecorder> crashlyticsProvider;

    private final dagger.internal.Provider<UserRepository> userRepositoryProvider;

    private final dagger.internal.Provider<UserSettingsRepository> userSettingsRepositoryProvider;

    public UserSettingsFactory(Provider crashlyticsProvider,
            Provider userRepositoryProvider,
            Provider userSettingsRepositoryProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Returns a new view model on every call, so callers never share one instance through this
        // factory.
        return new ConsentModeSettingsViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(), userSettingsRepositoryProvider.get());
    }
}
