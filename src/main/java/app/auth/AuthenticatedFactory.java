/*
 * Dagger factory whose get builds a new InstitutionalUserSharedViewModelImpl on each call from
 * five injected providers. get first draws one instance from every provider, then passes them to
 * the constructor in a different order than it fetched them.
 */
package app.auth;

import analytics2.Analytics;
import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import auth.login.Authenticator;
import retry.RetryController;

public final class AuthenticatedFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;

    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    private final javax.inject.Provider<Authenticator> authenticatorProvider;

    private final javax.inject.Provider<Analytics> analyticsProvider;

    private final javax.inject.Provider<RetryController> retryControllerProvider;

    /**
     * The parameters are raw dagger providers, so nothing checks at compile time that each one
     * supplies the type its field declares.
     */
    public AuthenticatedFactory(dagger.internal.Provider crashlyticsProvider,
                         dagger.internal.Provider userRepositoryProvider,
                         dagger.internal.Provider authenticatorProvider,
                         dagger.internal.Provider analyticsProvider,
                         dagger.internal.Provider retryControllerProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.retryControllerProvider = retryControllerProvider;
    }

    @Override
    public Object get() {
        ExceptionRecorder crashlytics = crashlyticsProvider.get();
        UserRepository userRepository = userRepositoryProvider.get();
        Authenticator authenticator = authenticatorProvider.get();
        Analytics analytics = analyticsProvider.get();
        RetryController retryController = retryControllerProvider.get();
        // The constructor order is analytics, crashlytics, authenticator, retryController,
        // userRepository; the fetch order above does not set it, so keep this list matching the
        // constructor if either side changes.
        return new InstitutionalUserSharedViewModelImpl(
                analytics,
                crashlytics,
                authenticator,
                retryController,
                userRepository
        );
    }
}
