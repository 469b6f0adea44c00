package app.userprogress;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import injection.b_2;
import injection.d_2;
import ym.a_2;

public final class UserProfileFactory implements b_2 {

    private final a_2<ExceptionRecorder> crashlyticsProvider;
    private final a_2<UserRepository> userRepositoryProvider;

    public UserProfileFactory(

        d_2 crashlyticsProvider,
        d_2 userRepositoryProvider
    ) {

        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Returns a new UserProgressSummaryViewModelImpl on each call. The recorder is passed before
     * the repository, matching the constructor's positional order.
     */
    @Override
    public Object get() {
        return new UserProgressSummaryViewModelImpl(
            crashlyticsProvider.get(),
            userRepositoryProvider.get()
        );
    }
}
