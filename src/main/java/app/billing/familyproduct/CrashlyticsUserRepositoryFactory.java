/*
 * Builds a FamilyProductInfoViewModelImpl from two injected providers, an ExceptionRecorder and a
 * UserRepository. The constructor only stores the providers, and nothing is resolved until get()
 * is called.
 */
package app.billing.familyproduct;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import injection.Factory;
import dagger.internal.Provider;

public final class CrashlyticsUserRepositoryFactory implements Factory {
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    public CrashlyticsUserRepositoryFactory(Provider crashlyticsProvider,
                                            Provider userRepositoryProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Every call reads both providers again and constructs a new view model, so no instance is
     * cached here.
     */
    @Override
    public final Object get() {
        ExceptionRecorder crashlytics = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        return new FamilyProductInfoViewModelImpl(crashlytics, userRepository);
    }
}
