package app.di.lesson;

import analytics2.Analytics;
import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import lesson.repository.LessonRepository;

/**
 * Builds a new LessonResultSummaryViewModelImpl each time get() is called.
 */
public final class LessonViewModelFactory implements tm.b_2 {
    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;
    private final ym.a_2<UserRepository> userRepositoryProvider;
    private final ym.a_2<LessonRepository> lessonRepositoryProvider;
    private final ym.a_2<Analytics> analyticsProvider;

    public LessonViewModelFactory(
            tm.d_2 crashlyticsProvider,
            tm.d_2 userRepositoryProvider,
            tm.d_2 lessonRepositoryProvider,
            tm.d_2 analyticsProvider
    ) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.lessonRepositoryProvider = lessonRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Dependencies are resolved at call time and passed in the same order as the constructor
        // parameters.
        return new LessonResultSummaryViewModelImpl(
                crashlyticsProvider.get(),
                userRepositoryProvider.get(),
                lessonRepositoryProvider.get(),
                analyticsProvider.get()
        );
    }
}
