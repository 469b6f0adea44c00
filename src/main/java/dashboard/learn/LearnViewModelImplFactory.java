/*
 * Dagger-style factory: the constructor stores thirteen providers, and get() resolves each one and
 * passes the results to the LearnViewModelImpl constructor in the same order, so every call yields
 * a new view model. The constructor takes raw dagger.internal.Provider values and stores them in
 * javax.inject.Provider fields. This relies on dagger.internal.Provider being a
 * javax.inject.Provider, and on the raw-type and unchecked warnings being suppressed on the class.
 */
package dashboard.learn;

import analytics2.Analytics;
import app.classroom.events.ClassroomEventBus;
import app.content.ContentStateHolder;
import app.content.repository.ContentRepository;
import app.crashlytics.ExceptionRecorder;
import app.engagement.HomeTooltipController;
import app.factory.datetime.DateTimeProvider;
import app.model.BuildFlavor;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import app.user.settings.UserSettingsRepository;
import lesson.repository.LessonRepository;
import retry.RetryController;

/**
 * Builds a new LearnViewModelImpl on every get(), from providers given in the constructor's
 * parameter order.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LearnViewModelImplFactory implements dagger.internal.Factory<LearnViewModelImpl> {
    // Each field is read once per get(). A provider scoped as a singleton gives every view model
    // the same instance, and an unscoped one a new object each time.
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<UserSettingsRepository> userSettingsRepositoryProvider;
    private final javax.inject.Provider<ContentRepository> contentRepositoryProvider;
    private final javax.inject.Provider<LessonRepository> lessonRepositoryProvider;
    private final javax.inject.Provider<BuildFlavor> flavorProvider;
    private final javax.inject.Provider<DateTimeProvider> dateTimeProvider;
    private final javax.inject.Provider<ContentStateHolder> learningTimerProvider;
    private final javax.inject.Provider<ClassroomEventBus> eventBusProvider;
    private final javax.inject.Provider<Analytics> analyticsProvider;
    private final javax.inject.Provider<HomeTooltipController> userEngagementControllerProvider;
    private final javax.inject.Provider<AppSettingsRepository> appSettingsRepositoryProvider;
    private final javax.inject.Provider<RetryController> retryControllerProvider;

    // The parameters are raw types, so a swapped pair of arguments still compiles. It only shows
    // up in get(), as a ClassCastException when the resolved object reaches the view model
    // constructor. Keep this order matched to the fields and to the order get() uses.
    public LearnViewModelImplFactory(dagger.internal.Provider crashlyticsProvider,
            dagger.internal.Provider userRepositoryProvider,
            dagger.internal.Provider userSettingsRepositoryProvider,
            dagger.internal.Provider contentRepositoryProvider,
            dagger.internal.Provider lessonRepositoryProvider,
            dagger.internal.Provider flavorProvider,
            dagger.internal.Provider dateTimeProvider,
            dagger.internal.Provider learningTimerProvider,
            dagger.internal.Provider eventBusProvider,
            dagger.internal.Provider analyticsProvider,
            dagger.internal.Provider userEngagementControllerProvider,
            dagger.internal.Provider appSettingsRepositoryProvider,
            dagger.internal.Provider retryControllerProvider) {
        // Assignments only: nothing is resolved until get(), so building the factory creates no
        // dependency.
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.lessonRepositoryProvider = lessonRepositoryProvider;
        this.flavorProvider = flavorProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.learningTimerProvider = learningTimerProvider;
        this.eventBusProvider = eventBusProvider;
        this.analyticsProvider = analyticsProvider;
        this.userEngagementControllerProvider = userEngagementControllerProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        this.retryControllerProvider = retryControllerProvider;
    }

    @Override
    public LearnViewModelImpl get() {
        // Calls get() on all thirteen providers in the view model constructor's order. If any
        // provider throws, no view model is made and the exception reaches the caller.
        return new LearnViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(),
                userSettingsRepositoryProvider.get(), contentRepositoryProvider.get(),
                lessonRepositoryProvider.get(), flavorProvider.get(), dateTimeProvider.get(),
                learningTimerProvider.get(), eventBusProvider.get(), analyticsProvider.get(),
                userEngagementControllerProvider.get(), appSettingsRepositoryProvider.get(),
                retryControllerProvider.get());
    }
}
