/*
 * Builds a new ClassroomClassListViewModelImpl on every get() call from five stored providers. The
 * constructor only keeps the providers and resolves nothing. get() pulls one value from each
 * provider and passes the values positionally, in the order the view model's constructor takes
 * them.
 */
package app.classroom.classlist;

import app.classroom2.ClassroomRepository;
import com.belriria.student.feature.classroom.class_list.ClassroomClassListViewModelImpl;
import app.crashlytics.ExceptionRecorder;
import app.factory.datetime.DateTimeProvider;
import app.classroom.events.ClassroomEventBus;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.user.repository.UserRepository;

public final class ClassListFactory implements Factory {
  private final Provider<ExceptionRecorder> crashlyticsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ClassroomRepository> classroomRepositoryProvider;

  private final Provider<ClassroomEventBus> eventBusProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  /**
   * Each raw Provider is stored as a typed Provider; the type is only checked when get()
   * returns, so a wrong binding fails at creation time rather than here.
   */
  public ClassListFactory(
      Provider crashlyticsProvider,
      Provider userRepositoryProvider,
      Provider classroomRepositoryProvider,
      Provider eventBusProvider,
      Provider dateTimeProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.classroomRepositoryProvider = classroomRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public Object get() {
    // Every call asks each provider again. Whether this view model shares a repository, event bus
    // or recorder with other objects depends on how those providers behave, not on this factory.
    return new ClassroomClassListViewModelImpl(
        crashlyticsProvider.get(),
        userRepositoryProvider.get(),
        classroomRepositoryProvider.get(),
        eventBusProvider.get(),
        dateTimeProvider.get());
  }
}
