/*
 * Dagger factory that, on each get() call, reads an exception recorder, a user repository and a
 * content state holder from its providers and builds a new PracticeViewModelImpl from them in that
 * order.
 */
package practice;

import app.content.ContentStateHolder;
import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import auth.login.DependencyProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimerPresenterFactory implements Factory {
    private final Provider<ExceptionRecorder> crashlyticsProvider;
    private final Provider<ContentStateHolder> learningTimerProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    @Override
    public final Object get() {
        ExceptionRecorder exceptionRecorder = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        ContentStateHolder learningTimer = this.learningTimerProvider.get();
        return new PracticeViewModelImpl(exceptionRecorder, userRepository, learningTimer);
    }

    public TimerPresenterFactory(Provider crashlytics, Provider userRepository, Provider learningTimerProvider) {
        // Raw providers are stored unchecked in typed fields, so passing them in the wrong order
        // compiles and fails only when get() assigns the provided value.
        this.crashlyticsProvider = crashlytics;
        this.userRepositoryProvider = userRepository;
        this.learningTimerProvider = learningTimerProvider;
    }
}
