/*
 * Dagger factory for FillTheGapViewModelImpl that stores one provider per constructor dependency.
 * Nothing is resolved at construction; each dependency is fetched only when get runs, and the
 * provider's own scoping decides whether instances are shared between view models.
 */
package app.fillthegap;

import app.audio.slowplayback.AudioPlayerController;
import app.crashlytics.ExceptionRecorder;
import app.exercise.api.SolutionEvaluator;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import kotlin.coroutines.CoroutineContext;
import retry.RetryController;
import dagger.internal.Factory;
import youtube.player2.PlayerController;

public final class FillTheGapViewModelFactory implements Factory {

    /**
     * Exception recorder handed on to the view model's base class.
     */
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    /**
     * Yields the GapTextFactory the view model uses to build one gapped-text model per exercise.
     */
    private final javax.inject.Provider<GapTextFactory> fillTheGapModelFactoryProvider;
    /**
     * Yields the SolutionEvaluator the view model calls to evaluate the selected gap answers.
     */
    private final javax.inject.Provider<SolutionEvaluator> exerciseRepositoryProvider;
    private final javax.inject.Provider<CoroutineContext> coroutineContextProvider;
    /**
     * Player controller that the view model delegates PlayerController to and also uses directly
     * to set videos and pause before evaluation.
     */
    private final javax.inject.Provider<PlayerController> youTubePlayerViewModelProvider;
    /**
     * Audio controller given to the base class and also used as the delegate for
     * AudioPlayerController calls.
     */
    private final javax.inject.Provider<AudioPlayerController> audioPlayerViewModelProvider;
    private final javax.inject.Provider<AppSettingsRepository> appSettingsRepositoryProvider;
    /**
     * Retry controller applied around the evaluation flow.
     */
    private final javax.inject.Provider<RetryController> retryControllerProvider;

    /**
     * Each parameter goes into the field with the same name. Field names don't always match the
     * type they hold: youTubePlayerViewModelProvider yields a PlayerController.
     */
    public FillTheGapViewModelFactory(

        dagger.internal.Provider crashlyticsProvider,
        dagger.internal.Provider userRepositoryProvider,
        dagger.internal.Provider fillTheGapModelFactoryProvider,
        dagger.internal.Provider exerciseRepositoryProvider,
        dagger.internal.Provider coroutineContextProvider,
        dagger.internal.Provider youTubePlayerViewModelProvider,
        dagger.internal.Provider audioPlayerViewModelProvider,
        dagger.internal.Provider appSettingsRepositoryProvider,
        dagger.internal.Provider retryControllerProvider
    ) {

        // The raw dagger.internal.Provider parameters go into typed fields without a cast, so
        // element types are not checked here; a provider bound to the wrong type only fails with a
        // ClassCastException when get passes its value on.
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.fillTheGapModelFactoryProvider = fillTheGapModelFactoryProvider;
        this.exerciseRepositoryProvider = exerciseRepositoryProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.youTubePlayerViewModelProvider = youTubePlayerViewModelProvider;
        this.audioPlayerViewModelProvider = audioPlayerViewModelProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        this.retryControllerProvider = retryControllerProvider;
    }

    /**
     * Every call builds a new view model and calls get() on all nine providers. The arguments are
     * passed by position, so this order must follow FillTheGapViewModelImpl's parameter order.
     * Swapping two entries would hand a dependency to the wrong parameter.
     */
    @Override
    public Object get() {
        return new FillTheGapViewModelImpl(
            crashlyticsProvider.get(),
            userRepositoryProvider.get(),
            fillTheGapModelFactoryProvider.get(),
            exerciseRepositoryProvider.get(),
            coroutineContextProvider.get(),
            youTubePlayerViewModelProvider.get(),
            audioPlayerViewModelProvider.get(),
            appSettingsRepositoryProvider.get(),
            retryControllerProvider.get()
        );
    }
}
