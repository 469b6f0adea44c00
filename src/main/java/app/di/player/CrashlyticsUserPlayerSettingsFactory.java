package app.di.player;

import app.audio.slowplayback.AudioPlayerController;
import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import app.user.settings.UserSettingsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new LessonItemContainerViewModelImpl on each get(); the four providers are stored
 * unresolved so that nothing is created until a view model is requested.
 */
public final class CrashlyticsUserPlayerSettingsFactory implements Factory<LessonItemContainerViewModelImpl> {
  private final Provider<ExceptionRecorder> crashlyticsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Despite the field name, this provider supplies an AudioPlayerController, which is passed as
   * the third constructor argument.
   */
  private final Provider<AudioPlayerController> audioPlayerViewModelProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  public CrashlyticsUserPlayerSettingsFactory(dagger.internal.Provider<ExceptionRecorder> crashlyticsProvider,
      dagger.internal.Provider<UserRepository> userRepositoryProvider,
      dagger.internal.Provider<AudioPlayerController> audioPlayerViewModelProvider,
      dagger.internal.Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.audioPlayerViewModelProvider = audioPlayerViewModelProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  @Override
  public final LessonItemContainerViewModelImpl get() {
    // Providers are queried in the same order as the constructor parameters; because that order
    // must match the view model's signature, reordering fields or arguments needs a matching
    // change on both sides.
    ExceptionRecorder crashlytics = crashlyticsProvider.get();
    UserRepository userRepository = userRepositoryProvider.get();
    AudioPlayerController audioPlayerController = audioPlayerViewModelProvider.get();
    UserSettingsRepository userSettingsRepository = userSettingsRepositoryProvider.get();
    return new LessonItemContainerViewModelImpl(crashlytics, userRepository, audioPlayerController, userSettingsRepository);
  }
}
