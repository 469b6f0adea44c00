package app.engagement;

import app.classroom.events.ClassroomEventBus;
import app.crashlytics.ExceptionRecorder;
import app.notification.NotificationRepository;
import app.user.repository.UserRepository;
import app.user.settings.UserSettingsRepository;

import injection.b_2;
import injection.d_2;

/**
 * Despite its name, this factory builds a UserEngagementController.
 */
public final class NotificationViewModelFactory implements b_2 {
    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;
    private final ym.a_2<UserRepository> userRepositoryProvider;
    private final ym.a_2<NotificationRepository> notificationRepositoryProvider;
    private final ym.a_2<UserSettingsRepository> userSettingsRepositoryProvider;
    private final ym.a_2<ClassroomEventBus> eventBusProvider;

    /**
     * Five parameters of the same type d_2 mean a swapped pair still compiles, so keep the order:
     * crashlytics, user repository, notifications, user settings, event bus.
     */
    public NotificationViewModelFactory(d_2 crashlyticsProvider,
                                        d_2 userRepositoryProvider,
                                        d_2 notificationRepositoryProvider,
                                        d_2 userSettingsRepositoryProvider,
                                        d_2 eventBusProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final Object get() {
        ExceptionRecorder exceptionRecorder = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        NotificationRepository notificationRepository = this.notificationRepositoryProvider.get();
        UserSettingsRepository userSettingsRepository = this.userSettingsRepositoryProvider.get();
        ClassroomEventBus classroomEventBus = this.eventBusProvider.get();
        return new UserEngagementController(exceptionRecorder, userRepository, notificationRepository,
                userSettingsRepository, classroomEventBus);
    }
}
