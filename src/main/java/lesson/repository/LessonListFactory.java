/*
 * Builds a new LessonRepositoryImpl on each get() call from five stored providers, resolved at
 * that moment and passed positionally. Four arrive as InternalProvider instances; the
 * LessonItemFactory source arrives as a DefaultFactory.
 */
package lesson.repository;

import api.LessonApi;
import app.factory.datetime.DateTimeProvider;
import dagger.internal.Factory;
import inject.InternalProvider;
import app.injection.DefaultFactory;
import app.injection.LessonItemFactory;
import dagger.internal.Provider;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;

public final class LessonListFactory implements Factory {
  private final Provider<LessonApi> lessonApiProvider;

  private final Provider<LessonItemFactory> lessonItemFactoryProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public LessonListFactory(
      InternalProvider lessonApiProvider,
      DefaultFactory lessonItemFactoryProvider,
      InternalProvider dateTimeProvider,
      InternalProvider userRepositoryProvider,
      InternalProvider appSettingsRepositoryProvider) {
    this.lessonApiProvider = lessonApiProvider;
    // DefaultFactory is cast through the raw Provider type to fit the typed field. Nothing checks
    // that it yields a LessonItemFactory until get() hands its value to the repository
    // constructor.
    this.lessonItemFactoryProvider = (Provider<LessonItemFactory>) (Provider) lessonItemFactoryProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public Object get() {
    return new LessonRepositoryImpl(
        lessonApiProvider.get(),
        lessonItemFactoryProvider.get(),
        dateTimeProvider.get(),
        userRepositoryProvider.get(),
        appSettingsRepositoryProvider.get());
  }
}
