/*
 * Creates a ClassroomViewModelImpl each time Dagger asks for one, using three stored providers.
 * The constructor keeps the providers without resolving anything, and get() asks each one for a
 * value and passes the values to the view model.
 */
package classroom.parent;

import app.content.ContentStateHolder;
import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionFactory implements Factory {
    private final Provider<ExceptionRecorder> crashlyticsProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Provides a ContentStateHolder, which get() passes as the view model's third argument.
     */
    private final Provider<ContentStateHolder> learningTimerProvider;

    public SessionFactory(Provider crashlyticsProvider,
            Provider userRepositoryProvider,
            Provider learningTimerProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.learningTimerProvider = learningTimerProvider;
    }

    @Override
    public final Object get() {
        return new ClassroomViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(), learningTimerProvider.get());
    }
}
