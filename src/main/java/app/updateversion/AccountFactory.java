package app.updateversion;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import injection.b_2;
import injection.d_2;
import ym.a_2;

public final class AccountFactory implements b_2 {

    private final a_2<ExceptionRecorder> crashlyticsProvider;
    private final a_2<UserRepository> userRepositoryProvider;

    public AccountFactory(

        d_2 crashlyticsProvider,
        d_2 userRepositoryProvider
    ) {

        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Returns a new UpdateVersionViewModelImpl on each call. The recorder is passed before the
     * repository, matching the constructor's positional order.
     */
    @Override
    public Object get() {
        return new UpdateVersionViewModelImpl(
            crashlyticsProvider.get(),
            userRepositoryProvider.get()
        );
    }
}
