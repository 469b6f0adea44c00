package app.practice.lessons;

import analytics2.Analytics;
import app.classroom.events.ClassroomEventBus;
import app.content.repository.ContentRepository;
import app.crashlytics.ExceptionRecorder;
import app.factory.datetime.DateTimeProvider;
import app.user.repository.UserRepository;

/**
 * Each get() call builds a new PracticeLessonsViewModelImpl, fetching all six dependencies at that
 * moment rather than when this factory is constructed.
 */
public final class AppServicesFactory implements tm.b_2 {
    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;

    private final ym.a_2<UserRepository> userRepositoryProvider;

    private final ym.a_2<DateTimeProvider> dateTimeProvider;

    private final ym.a_2<ContentRepository> contentRepositoryProvider;

    private final ym.a_2<ClassroomEventBus> eventBusProvider;

    private final ym.a_2<Analytics> analyticsProvider;

    public AppServicesFactory(
            tm.d_2 crashlyticsProvider,
            tm.d_2 userRepositoryProvider,
            tm.d_2 dateTimeProvider,
            tm.d_2 contentRepositoryProvider,
            tm.d_2 eventBusProvider,
            tm.d_2 analyticsProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow field declaration order; keep them matched to the view model
        // constructor's parameter order when adding a dependency.
        return new PracticeLessonsViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(), dateTimeProvider.get(), contentRepositoryProvider.get(), eventBusProvider.get(), analyticsProvider.get());
    }
}
