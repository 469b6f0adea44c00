/*
 * Builds a YouTubeChooserViewModelImpl from six injected providers. The constructor only stores
 * them. Each get() call asks every provider once and passes the results by position, so every call
 * yields a new view model.
 */
package app.factory.exercise;

import app.crashlytics.ExceptionRecorder;
import app.exercise.api.SolutionEvaluator;
import app.user.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import retry.RetryController;
import youtube.player2.PlayerController;

public final class ExercisePlayerViewModelFactory implements Factory {

    private final Provider<ExceptionRecorder> crashlyticsProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<SolutionEvaluator> exerciseRepositoryProvider;

    private final Provider<CoroutineContext> coroutineContextProvider;

    private final Provider<PlayerController> youTubePlayerViewModelProvider;

    private final Provider<RetryController> retryControllerProvider;

    /**
     * No provider is called here, so building the factory touches nothing else in the dependency
     * graph; any failure in creating a dependency shows up at get() instead.
     */
    public ExercisePlayerViewModelFactory(dagger.internal.Provider<ExceptionRecorder> crashlyticsProvider, dagger.internal.Provider<UserRepository> userRepositoryProvider, dagger.internal.Provider<SolutionEvaluator> exerciseRepositoryProvider, dagger.internal.Provider<CoroutineContext> coroutineContextProvider, dagger.internal.Provider<PlayerController> youTubePlayerViewModelProvider, dagger.internal.Provider<RetryController> retryControllerProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.exerciseRepositoryProvider = exerciseRepositoryProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.youTubePlayerViewModelProvider = youTubePlayerViewModelProvider;
        this.retryControllerProvider = retryControllerProvider;
    }

    @Override
    public final Object get() {
        // Arguments are resolved left to right in this fixed order, and the view-model constructor
        // is positional, so this sequence must be kept in step with its parameter list.
        return new YouTubeChooserViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(),exerciseRepositoryProvider.get(),coroutineContextProvider.get(),youTubePlayerViewModelProvider.get(),retryControllerProvider.get());
    }
}
