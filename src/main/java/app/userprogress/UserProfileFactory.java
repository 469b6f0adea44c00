/*
 * Dagger factory that, on each get() call, pulls an ExceptionRecorder and then a UserRepository
 * from its two stored providers and passes them, in that order, to a newly constructed
 * UserProgressSummaryViewModelImpl, so every call yields a separate view model.
 */
package app.userprogress;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserProfileFactory implements Factory {

    private final Provider<ExceptionRecorder> crashlyticsProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public UserProfileFactory(

        Provider crashlyticsProvider,
        Provider userRepositoryProvider
    ) {

        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public Object get() {
        return new UserProgressSummaryViewModelImpl(
            crashlyticsProvider.get(),
            userRepositoryProvider.get()
        );
    }
}
