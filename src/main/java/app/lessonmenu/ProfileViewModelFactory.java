/*
 * Dagger factory that builds a LessonMenuViewModelImpl from six injected providers. The
 * constructor stores the providers without calling them, and each get() then pulls one value from
 * every provider and passes them to the view model's constructor.
 */
package app.lessonmenu;

import app.content.ContentStateHolder;
import app.crashlytics.ExceptionRecorder;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import app.user.settings.UserSettingsRepository;
import analytics2.Analytics;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new LessonMenuViewModel2 on every get(); this factory caches nothing itself.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileViewModelFactory implements Factory<LessonMenuViewModelImpl> {
  // Supplies the ExceptionRecorder, passed first to the view model constructor.
  private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;

  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  private final javax.inject.Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final javax.inject.Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  // Supplies the ContentStateHolder that becomes the fifth constructor argument.
  private final javax.inject.Provider<ContentStateHolder> learningTimerProvider;

  // Supplies the Analytics instance, the last constructor argument.
  private final javax.inject.Provider<Analytics> analyticsProvider;

  // Accepts Dagger's internal Provider type but keeps each one as a javax.inject.Provider. Nothing
  // is resolved here, so building the factory creates no dependencies.
  public ProfileViewModelFactory(Provider<ExceptionRecorder> crashlyticsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<ContentStateHolder> learningTimerProvider, Provider<Analytics> analyticsProvider) {
    // Each provider is stored exactly as given and is only called later, inside get().
    this.crashlyticsProvider = crashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.learningTimerProvider = learningTimerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Dagger invokes this whenever a LessonMenuViewModelImpl is requested.
  @Override
  public final LessonMenuViewModelImpl get() {
    // Arguments are passed in the constructor's declared order. Each call re-reads all six
    // providers, so instance sharing depends on their scoping.
    return new LessonMenuViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(), appSettingsRepositoryProvider.get(), userSettingsRepositoryProvider.get(), learningTimerProvider.get(), analyticsProvider.get());
  }
}
