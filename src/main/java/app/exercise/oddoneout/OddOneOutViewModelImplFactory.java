/*
 * Supplies Dagger with odd-one-out view models: the constructor stores five providers, and get
 * reads them in the order the view model's constructor expects.
 */
package app.exercise.oddoneout;

import app.crashlytics.ExceptionRecorder;
import app.exercise.api.SolutionEvaluator;
import app.user.repository.UserRepository;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import retry.RetryController;

/**
 * Builds a new OddOneOutViewModelImpl on each get: recorder, user repository, exercise repository,
 * coroutine context, retry controller.
 */
public final class OddOneOutViewModelImplFactory implements dagger.internal.Factory<OddOneOutViewModelImpl> {
    /**
     * The wildcard types accept providers of any subtype, and get still yields the declared
     * supertype.
     */
    private final Provider<? extends ExceptionRecorder> crashlyticsProvider;
    private final Provider<? extends UserRepository> userRepositoryProvider;
    private final Provider<? extends SolutionEvaluator> exerciseRepositoryProvider;
    private final Provider<? extends CoroutineContext> coroutineContextProvider;
    private final Provider<? extends RetryController> retryControllerProvider;

    /**
     * Arguments must be providers of the field types: the raw types are assigned without a check,
     * so a mismatch only surfaces at get, as a ClassCastException.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public OddOneOutViewModelImplFactory(Provider crashlyticsProvider, Provider userRepositoryProvider,
            Provider exerciseRepositoryProvider, Provider coroutineContextProvider,
            Provider retryControllerProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.exerciseRepositoryProvider = exerciseRepositoryProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.retryControllerProvider = retryControllerProvider;
    }

    @Override
    public OddOneOutViewModelImpl get() {
        // Each provider is asked once per call; the SolutionEvaluator comes from the field named
        // exerciseRepositoryProvider.
        return new OddOneOutViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(),
                exerciseRepositoryProvider.get(), coroutineContextProvider.get(),
                retryControllerProvider.get());
    }
}
