/*
 * Creates a word-puzzle view model for Dagger from five providers stored at construction. Each
 * get() call resolves all five providers at that moment and passes them in constructor order to a
 * new WordPuzzleViewModelImpl. No instance is cached, so each request gets a distinct view model.
 */
package app.dashboard.wordpuzzle;

import app.crashlytics.ExceptionRecorder;
import app.exercise.api.SolutionEvaluator;
import app.user.repository.UserRepository;
import kotlin.coroutines.CoroutineContext;
import retry.RetryController;

public final class ExerciseSessionFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;
  private final javax.inject.Provider<UserRepository> userRepositoryProvider;
  private final javax.inject.Provider<SolutionEvaluator> exerciseRepositoryProvider;
  private final javax.inject.Provider<CoroutineContext> coroutineContextProvider;
  private final javax.inject.Provider<RetryController> retryControllerProvider;

  public ExerciseSessionFactory(
      dagger.internal.Provider crashlyticsProvider,
      dagger.internal.Provider userRepositoryProvider,
      dagger.internal.Provider exerciseRepositoryProvider,
      dagger.internal.Provider coroutineContextProvider,
      dagger.internal.Provider retryControllerProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.exerciseRepositoryProvider = exerciseRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.retryControllerProvider = retryControllerProvider;
  }

  /**
   * Provider calls happen as arguments are evaluated, left to right, so any failure in a later
   * provider occurs after earlier ones have already run.
   */
  @Override
  public final Object get() {
    return new WordPuzzleViewModelImpl(
        crashlyticsProvider.get(),
        userRepositoryProvider.get(),
        exerciseRepositoryProvider.get(),
        coroutineContextProvider.get(),
        retryControllerProvider.get());
  }
}
