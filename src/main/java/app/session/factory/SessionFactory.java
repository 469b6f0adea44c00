package app.session.factory;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import injection.b_2;
import injection.d_2;
import ym.a_2;

public final class SessionFactory implements b_2 {

    private final a_2<ExceptionRecorder> crashlyticsProvider;
    private final a_2<UserRepository> userRepositoryProvider;

    public SessionFactory(

        d_2 crashlyticsProvider,
        d_2 userRepositoryProvider
    ) {

        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Builds a new AppModule on every call, reading one value from each provider in the
     * constructor's argument order.
     */
    @Override
    public Object get() {
        return new AppModule(
            crashlyticsProvider.get(),
            userRepositoryProvider.get()
        );
    }
}
