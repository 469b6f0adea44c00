/*
 * Builds a new MemoryExerciseViewModelImpl on each get() call from seven stored providers. The
 * constructor only stores the raw providers as typed fields, so no dependency is created or
 * checked until get() runs. get() asks the providers in field order and passes their results
 * positionally, so argument order must match the view model's constructor.
 */
package app.dashboard.memory;

import app.audio.slowplayback.AudioPlayerController;
import app.crashlytics.ExceptionRecorder;
import app.exercise.api.SolutionEvaluator;
import dagger.internal.Factory;
import inject.InternalProvider;
import kotlin.coroutines.CoroutineContext;
import dagger.internal.Provider;
import retry.RetryController;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;

public final class ExerciseViewModelFactory implements Factory {
  private final Provider<ExceptionRecorder> crashlyticsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the SolutionEvaluator that the view model receives as its third argument.
   */
  private final Provider<SolutionEvaluator> exerciseRepositoryProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  /**
   * Supplies the AudioPlayerController that the view model receives as its fifth argument.
   */
  private final Provider<AudioPlayerController> audioPlayerViewModelProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<RetryController> retryControllerProvider;

  public ExerciseViewModelFactory(
      Provider crashlyticsProvider,
      Provider userRepositoryProvider,
      Provider exerciseRepositoryProvider,
      Provider coroutineContextProvider,
      Provider audioPlayerViewModelProvider,
      Provider appSettingsRepositoryProvider,
      Provider retryControllerProvider) {
    // Raw providers are accepted unchecked. If a provider is bound to the wrong type, this
    // assignment still compiles, and the error only shows as a ClassCastException when get()
    // passes the provider's value on.
    this.crashlyticsProvider = crashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.exerciseRepositoryProvider = exerciseRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.audioPlayerViewModelProvider = audioPlayerViewModelProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.retryControllerProvider = retryControllerProvider;
  }

  @Override
  public Object get() {
    // If any provider throws, no view model is built. Providers earlier in the list have already
    // been asked by then.
    return new MemoryExerciseViewModelImpl(
        crashlyticsProvider.get(),
        userRepositoryProvider.get(),
        exerciseRepositoryProvider.get(),
        coroutineContextProvider.get(),
        audioPlayerViewModelProvider.get(),
        appSettingsRepositoryProvider.get(),
        retryControllerProvider.get());
  }
}
