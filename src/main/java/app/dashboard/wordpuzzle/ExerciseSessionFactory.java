package app.dashboard.wordpuzzle;

import app.crashlytics.ExceptionRecorder;
import app.exercise.api.SolutionEvaluator;
import app.user.repository.UserRepository;
import kotlin.coroutines.CoroutineContext;
import retry.RetryController;

/**
 * Creates a new WordPuzzleViewModelImpl on every get(), resolving each dependency from its
 * provider at call time.
 */
public final class ExerciseSessionFactory implements tm.b_2 {
  private final ym.a_2<ExceptionRecorder> crashlyticsProvider;
  private final ym.a_2<UserRepository> userRepositoryProvider;
  private final ym.a_2<SolutionEvaluator> exerciseRepositoryProvider;
  private final ym.a_2<CoroutineContext> coroutineContextProvider;
  private final ym.a_2<RetryController> retryControllerProvider;

  /**
   * All five parameters share one type, so a swapped argument still compiles; order alone ties
   * each provider to its field.
   */
  public ExerciseSessionFactory(
      tm.d_2 crashlyticsProvider,
      tm.d_2 userRepositoryProvider,
      tm.d_2 exerciseRepositoryProvider,
      tm.d_2 coroutineContextProvider,
      tm.d_2 retryControllerProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.exerciseRepositoryProvider = exerciseRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.retryControllerProvider = retryControllerProvider;
  }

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
