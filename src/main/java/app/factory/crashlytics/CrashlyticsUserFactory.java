/*
 * Dagger factory that builds a new InfoViewModelImpl on each get call, passing the current values
 * of its exception-recorder and user-repository providers in that order.
 */
package app.factory.crashlytics;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;

public final class CrashlyticsUserFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;

    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    public CrashlyticsUserFactory(dagger.internal.Provider crashlyticsProvider, dagger.internal.Provider userRepositoryProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached: every call yields a fresh view model.
        return new InfoViewModelImpl(
                this.crashlyticsProvider.get(),
                this.userRepositoryProvider.get());
    }
}
