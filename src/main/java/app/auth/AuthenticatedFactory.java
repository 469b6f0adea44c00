package app.auth;

import analytics2.Analytics;
import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import auth.login.Authenticator;
import retry.RetryController;

/**
 * Creates the shared institutional-user view model on each get().
 */
public final class AuthenticatedFactory implements tm.b_2 {
    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;

    private final ym.a_2<UserRepository> userRepositoryProvider;

    private final ym.a_2<Authenticator> authenticatorProvider;

    private final ym.a_2<Analytics> analyticsProvider;

    private final ym.a_2<RetryController> retryControllerProvider;

    public AuthenticatedFactory(tm.d_2 crashlyticsProvider,
                         tm.d_2 userRepositoryProvider,
                         tm.d_2 authenticatorProvider,
                         tm.d_2 analyticsProvider,
                         tm.d_2 retryControllerProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.retryControllerProvider = retryControllerProvider;
    }

    @Override
    public Object get() {
        // Dependencies are resolved into locals first, in field order. The constructor then takes
        // them in a different order: analytics, crash recorder, authenticator, retry controller,
        // user repository. Keep this mapping when the constructor changes.
        ExceptionRecorder crashlytics = crashlyticsProvider.get();
        UserRepository userRepository = userRepositoryProvider.get();
        Authenticator authenticator = authenticatorProvider.get();
        Analytics analytics = analyticsProvider.get();
        RetryController retryController = retryControllerProvider.get();
        return new InstitutionalUserSharedViewModelImpl(
                analytics,
                crashlytics,
                authenticator,
                retryController,
                userRepository
        );
    }
}
