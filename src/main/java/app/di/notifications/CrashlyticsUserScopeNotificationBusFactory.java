/*
 * Supplies an InAppMessageViewModelImpl through Dagger's Factory interface. The constructor stores
 * five providers without calling them. Each get() resolves the ExceptionRecorder, UserRepository,
 * CoroutineScope, NotificationRepository and ClassroomEventBus in that order and hands them to a
 * new view model. Each call yields its own view model object, but a dependency whose provider
 * returns a shared instance is shared between them.
 */
package app.di.notifications;

import app.classroom.events.ClassroomEventBus;
import app.crashlytics.ExceptionRecorder;
import app.notification.NotificationRepository;
import app.user.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class CrashlyticsUserScopeNotificationBusFactory implements Factory<InAppMessageViewModelImpl> {
  private final Provider<ExceptionRecorder> crashlyticsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<ClassroomEventBus> eventBusProvider;

  /**
   * Parameters are typed as dagger.internal.Provider but stored in javax.inject.Provider fields,
   * which compiles only because the former is assignable to the latter. get() relies on nothing
   * beyond the javax.inject contract.
   */
  public CrashlyticsUserScopeNotificationBusFactory(dagger.internal.Provider<ExceptionRecorder> crashlyticsProvider,
      dagger.internal.Provider<UserRepository> userRepositoryProvider,
      dagger.internal.Provider<CoroutineScope> coroutineScopeProvider,
      dagger.internal.Provider<NotificationRepository> notificationRepositoryProvider,
      dagger.internal.Provider<ClassroomEventBus> eventBusProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final InAppMessageViewModelImpl get() {
    ExceptionRecorder crashlytics = crashlyticsProvider.get();
    UserRepository userRepository = userRepositoryProvider.get();
    // If this or a later provider throws, the providers already called have been resolved, but no
    // view model is returned.
    CoroutineScope coroutineScope = coroutineScopeProvider.get();
    NotificationRepository notificationRepository = notificationRepositoryProvider.get();
    ClassroomEventBus eventBus = eventBusProvider.get();
    return new InAppMessageViewModelImpl(crashlytics, userRepository, coroutineScope, notificationRepository, eventBus);
  }
}
