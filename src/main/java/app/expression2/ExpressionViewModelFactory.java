/*
 * Assembles an ExpressionItemViewModelImpl from five injected providers: an exception recorder, a
 * user repository, an expression view model, an audio player controller and an audio player host.
 * The constructor only stores the providers, and get reads each one once per call to build a fresh
 * view model.
 */
package app.expression2;

import app.audio.slowplayback.AudioPlayerController;
import app.audio.slowplayback.AudioPlayerHost;
import app.crashlytics.ExceptionRecorder;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.di.expression.ExpressionViewModel;
import injection.InstanceProvider;
import app.user.repository.UserRepository;

public final class ExpressionViewModelFactory implements Factory {
  private final Provider<ExceptionRecorder> crashlyticsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ExpressionViewModel> expressionViewModelProvider;

  /**
   * Yields AudioPlayerController instances, passed fourth to the view model.
   */
  private final Provider<AudioPlayerController> audioPlayerViewModelProvider;

  /**
   * Yields AudioPlayerHost instances, passed last to the view model.
   */
  private final Provider<AudioPlayerHost> slowAudioPlaybackStrategyProvider;

  public ExpressionViewModelFactory(
      Provider<ExceptionRecorder> crashlyticsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ExpressionViewModel> expressionViewModelProvider,
      Provider<AudioPlayerController> audioPlayerViewModelProvider,
      Provider<AudioPlayerHost> slowAudioPlaybackStrategyProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.expressionViewModelProvider = expressionViewModelProvider;
    this.audioPlayerViewModelProvider = audioPlayerViewModelProvider;
    this.slowAudioPlaybackStrategyProvider = slowAudioPlaybackStrategyProvider;
  }

  @Override
  public Object get() {
    // Arguments are positional, so changing this order without changing the
    // ExpressionItemViewModelImpl constructor would send values to the wrong parameters or fail to
    // compile.
    return new ExpressionItemViewModelImpl(
        crashlyticsProvider.get(),
        userRepositoryProvider.get(),
        expressionViewModelProvider.get(),
        audioPlayerViewModelProvider.get(),
        slowAudioPlaybackStrategyProvider.get());
  }
}
