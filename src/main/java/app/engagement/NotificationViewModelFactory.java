/*
 * Supplies Dagger with a factory that builds a UserEngagementControllerImpl from five
 * dependencies: a crash recorder, the user repository, notifications, user settings and the
 * classroom event bus. The constructor only stores the providers and fetches nothing. get() reads
 * one value from each provider and passes them by position to the controller constructor, so every
 * call builds a new controller.
 */
package app.engagement;

import app.classroom.events.ClassroomEventBus;
import app.crashlytics.ExceptionRecorder;
import app.notification.NotificationRepository;
import app.user.repository.UserRepository;
import app.user.settings.UserSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationViewModelFactory implements Factory {
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<NotificationRepository> notificationRepositoryProvider;
    private final javax.inject.Provider<UserSettingsRepository> userSettingsRepositoryProvider;
    private final javax.inject.Provider<ClassroomEventBus> eventBusProvider;

    /**
     * Five parameters of the same type Provider mean a swapped pair still compiles, so keep the order:
     * crashlytics, user repository, notifications, user settings, event bus.
     */
    public NotificationViewModelFactory(Provider crashlyticsProvider,
                                        Provider userRepositoryProvider,
                                        Provider notificationRepositoryProvider,
                                        Provider userSettingsRepositoryProvider,
                                        Provider eventBusProvider) {
        // The raw Provider arguments go into typed fields without a check, so a provider of the
        // wrong type only shows up as a ClassCastException when get() reads from it.
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final Object get() {
        // Providers are read in field order; whether repeated calls receive the same dependency
        // instance depends on how each provider is bound, not on this class.
        ExceptionRecorder exceptionRecorder = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        NotificationRepository notificationRepository = this.notificationRepositoryProvider.get();
        UserSettingsRepository userSettingsRepository = this.userSettingsRepositoryProvider.get();
        ClassroomEventBus classroomEventBus = this.eventBusProvider.get();
        return new com.belriria.student.feature.dashboard.user_engagement_controller.UserEngagementControllerImpl(exceptionRecorder, userRepository, notificationRepository,
                userSettingsRepository, classroomEventBus);
    }
}
