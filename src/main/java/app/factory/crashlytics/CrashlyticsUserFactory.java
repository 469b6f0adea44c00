package app.factory.crashlytics;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;

public final class CrashlyticsUserFactory implements tm.b_2 {
    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;

    private final ym.a_2<UserRepository> userRepositoryProvider;

    public CrashlyticsUserFactory(tm.d_2 crashlyticsProvider, tm.d_2 userRepositoryProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new instance from fresh provider lookups, so scoping is decided by
        // the providers, not by this factory.
        return new PlayerState(
                this.crashlyticsProvider.get(),
                this.userRepositoryProvider.get());
    }
}
