/*
 * Dagger factory for the match-the-pairs view model: it holds five providers set once by its
 * constructor and, in get(), reads each in turn and hands the results to
 * MatchThePairsViewModelImpl. Constructor parameters are raw, so a mismatch between parameter
 * order and the typed fields is not caught at compile time and surfaces only when get() assigns
 * the provided value.
 */
package feature.matchthepairs;

import app.crashlytics.ExceptionRecorder;
import app.exercise.api.SolutionEvaluator;
import app.user.repository.UserRepository;
import kotlin.coroutines.CoroutineContext;
import retry.RetryController;
import auth.login.DependencyProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new MatchThePairsViewModelImpl on every get() call, asking each provider again each time.
 */
public final class ExerciseControllerFactory implements Factory {
    private final Provider<ExceptionRecorder> crashlyticsProvider;
    private final Provider<CoroutineContext> coroutineContextProvider;
    private final Provider<RetryController> retryControllerProvider;
    /**
     * Named as a repository but typed as SolutionEvaluator; its value fills the third view model
     * argument.
     */
    private final Provider<SolutionEvaluator> exerciseRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    @Override
    public final Object get() {
        ExceptionRecorder exceptionRecorder = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        SolutionEvaluator exerciseRepository = this.exerciseRepositoryProvider.get();
        CoroutineContext coroutineContext = this.coroutineContextProvider.get();
        RetryController retryController = this.retryControllerProvider.get();
        // Argument order must match the MatchThePairsViewModelImpl constructor, not the order of the
        // fields.
        return new MatchThePairsViewModelImpl(exceptionRecorder, userRepository, exerciseRepository, coroutineContext, retryController);
    }

    public ExerciseControllerFactory(Provider crashlytics, Provider userRepository, Provider exerciseRepository, Provider coroutineContextProvider, Provider retryControllerProvider) {
        // Order here is recorder, user repository, evaluator, coroutine context, retry controller;
        // each raw provider goes into the field for the same role.
        this.crashlyticsProvider = crashlytics;
        this.userRepositoryProvider = userRepository;
        this.exerciseRepositoryProvider = exerciseRepository;
        this.coroutineContextProvider = coroutineContextProvider;
        this.retryControllerProvider = retryControllerProvider;
    }
}
