/*
 * Dagger factory that builds a PromotionCodeViewModelImpl on each get, resolving the exception
 * recorder and user repository providers freshly per call.
 */
package app.promotion;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserSessionFactory implements Factory {
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    /**
     * The first argument must be the recorder provider and the second the repository provider.
     */
    public UserSessionFactory(Provider provider, Provider provider2) {
        this.crashlyticsProvider = provider;
        this.userRepositoryProvider = provider2;
    }

    @Override
    public final Object get() {
        return new PromotionCodeViewModelImpl(this.crashlyticsProvider.get(), this.userRepositoryProvider.get());
    }
}
