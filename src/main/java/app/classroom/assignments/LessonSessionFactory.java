/*
 * Dagger factory that builds a fresh AssignmentsViewModelImpl on each get() call by pulling one
 * value from each of its eight providers and passing them to the constructor. The providers are
 * set once at construction and never replaced, so each call sees whatever they return at that
 * moment, whether shared or new. get() returns Object, so callers cast the result themselves.
 */
package app.classroom.assignments;

import app.classroom.Pager;
import app.classroom.events.ClassroomEventBus;
import app.content.ContentStateHolder;
import app.crashlytics.ExceptionRecorder;
import app.factory.datetime.DateTimeProvider;
import app.user.repository.UserRepository;
import analytics2.Analytics;
import assignment.Assignment;
import lesson.repository.LessonRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.List;

public final class LessonSessionFactory implements Factory {
    private final Provider<ExceptionRecorder> crashlyticsProvider;
    private final Provider<DateTimeProvider> dateTimeProvider;
    private final Provider<ClassroomEventBus> eventBusProvider;
    private final Provider<LessonRepository> lessonRepositoryProvider;
    private final Provider<Pager<List<Assignment>>> pagerProvider;
    private final Provider<ContentStateHolder> learningTimerProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    @Override
    public final Object get() {
        ExceptionRecorder exceptionRecorder = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        LessonRepository lessonRepository = this.lessonRepositoryProvider.get();
        Pager<List<Assignment>> pager = this.pagerProvider.get();
        DateTimeProvider dateTime = this.dateTimeProvider.get();
        ContentStateHolder learningTimer = this.learningTimerProvider.get();
        ClassroomEventBus eventBus = this.eventBusProvider.get();
        Analytics analytics = this.analyticsProvider.get();
        // Argument order must match the AssignmentsViewModelImpl constructor: exception recorder,
        // user repository, lesson repository, pager, date-time provider, content state holder,
        // event bus, analytics.
        return new AssignmentsViewModelImpl(exceptionRecorder, userRepository, lessonRepository, pager, dateTime, learningTimer, eventBus, analytics);
    }

    /**
     * Raw Provider values go unchecked into typed fields, so passing two in swapped
     * order compiles and only fails with ClassCastException when get() runs.
     */
    public LessonSessionFactory(Provider crashlytics, Provider userRepository, Provider lessonRepository, Provider pager, Provider dateTimeProvider, Provider learningTimerProvider, Provider eventBusProvider, Provider analyticsProvider) {
        // Parameter order differs from field declaration order; each raw provider is stored under
        // the field for the same role, which is the order get() reads them in.
        this.crashlyticsProvider = crashlytics;
        this.userRepositoryProvider = userRepository;
        this.lessonRepositoryProvider = lessonRepository;
        this.pagerProvider = pager;
        this.dateTimeProvider = dateTimeProvider;
        this.learningTimerProvider = learningTimerProvider;
        this.eventBusProvider = eventBusProvider;
        this.analyticsProvider = analyticsProvider;
    }
}
