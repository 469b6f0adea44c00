/*
 * A Dagger factory for the lesson result summary view model. It keeps four providers: crash
 * recording, user and lesson repositories, and analytics. On each get it calls all four, in that
 * order, and passes the results to a new view model.
 */
package app.di.lesson;

import analytics2.Analytics;
import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import lesson.repository.LessonRepository;

public final class LessonViewModelFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<LessonRepository> lessonRepositoryProvider;
    private final javax.inject.Provider<Analytics> analyticsProvider;

    public LessonViewModelFactory(
            dagger.internal.Provider crashlyticsProvider,
            dagger.internal.Provider userRepositoryProvider,
            dagger.internal.Provider lessonRepositoryProvider,
            dagger.internal.Provider analyticsProvider
    ) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.lessonRepositoryProvider = lessonRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so every call gives a separate view model instance. It uses whatever
        // each provider returns at that moment.
        return new LessonResultSummaryViewModelImpl(
                crashlyticsProvider.get(),
                userRepositoryProvider.get(),
                lessonRepositoryProvider.get(),
                analyticsProvider.get()
        );
    }
}
