/*
 * Creates a PracticeLessonsViewModelImpl for the dependency-injection graph. The constructor only
 * stores six providers. Each get() call resolves all of them and passes the results straight into
 * a new view model. The class holds no state beyond these provider references, so every call
 * yields a fresh view model.
 */
package app.practice.lessons;

import analytics2.Analytics;
import app.classroom.events.ClassroomEventBus;
import app.content.repository.ContentRepository;
import app.crashlytics.ExceptionRecorder;
import app.factory.datetime.DateTimeProvider;
import app.user.repository.UserRepository;

public final class AppServicesFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;

    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    private final javax.inject.Provider<DateTimeProvider> dateTimeProvider;

    private final javax.inject.Provider<ContentRepository> contentRepositoryProvider;

    private final javax.inject.Provider<ClassroomEventBus> eventBusProvider;

    private final javax.inject.Provider<Analytics> analyticsProvider;

    public AppServicesFactory(
            dagger.internal.Provider crashlyticsProvider,
            dagger.internal.Provider userRepositoryProvider,
            dagger.internal.Provider dateTimeProvider,
            dagger.internal.Provider contentRepositoryProvider,
            dagger.internal.Provider eventBusProvider,
            dagger.internal.Provider analyticsProvider) {
        // Parameters arrive as dagger.internal.Provider and are kept as javax.inject.Provider
        // fields, and only get() reads them.
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Arguments are resolved left to right in the view model's parameter order: exception
        // recorder, user repository, date-time provider, content repository, event bus, analytics.
        return new PracticeLessonsViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(), dateTimeProvider.get(), contentRepositoryProvider.get(), eventBusProvider.get(), analyticsProvider.get());
    }
}
