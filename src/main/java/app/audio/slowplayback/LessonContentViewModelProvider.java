/*
 * Creates an AudioPlayerViewModelImpl from three injected providers: an exception recorder, a user
 * repository and an audio player. Each get call pulls one value from every provider and builds a
 * new view model.
 */
package app.audio.slowplayback;

import app.crashlytics.ExceptionRecorder;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.user.repository.UserRepository;

public final class LessonContentViewModelProvider implements Factory {
  private final Provider<ExceptionRecorder> crashlyticsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  public LessonContentViewModelProvider(
      Provider<ExceptionRecorder> crashlyticsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  @Override
  public Object get() {
    // Arguments are positional, so their order must match the AudioPlayerViewModelImpl
    // constructor; the providers are queried in this order.
    return new AudioPlayerViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), audioPlayerProvider.get());
  }
}
