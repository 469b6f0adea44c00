/*
 * Supplies SingleChoiceViewModelImpl instances to Dagger from seven injected providers. The
 * constructor only keeps the providers, so none of the dependencies is resolved until get() runs.
 * Each get() then resolves all seven at that moment and hands them to a new view model. The
 * argument order in get() must match the order of the view model constructor's parameters.
 */
package app.singlechoice;

import app.audio.slowplayback.AudioPlayerController;
import app.crashlytics.ExceptionRecorder;
import app.exercise.api.SolutionEvaluator;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import kotlin.coroutines.CoroutineContext;
import retry.RetryController;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExerciseSessionFactory implements Factory {
    private final dagger.internal.Provider<ExceptionRecorder> crashlyticsProvider;

    private final dagger.internal.Provider<UserRepository> userRepositoryProvider;

    /**
     * This field is named for an exercise repository but is typed as SolutionEvaluator; it fills
     * the view model's third constructor slot.
     */
    private final dagger.internal.Provider<SolutionEvaluator> exerciseRepositoryProvider;

    private final dagger.internal.Provider<CoroutineContext> coroutineContextProvider;

    private final dagger.internal.Provider<AudioPlayerController> audioPlayerViewModelProvider;

    private final dagger.internal.Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private final dagger.internal.Provider<RetryController> retryControllerProvider;

    public ExerciseSessionFactory(Provider crashlyticsProvider,
            Provider userRepositoryProvider,
            Provider exerciseRepositoryProvider,
            Provider coroutineContextProvider,
            Provider audioPlayerViewModelProvider,
            Provider appSettingsRepositoryProvider,
            Provider retryControllerProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.exerciseRepositoryProvider = exerciseRepositoryProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.audioPlayerViewModelProvider = audioPlayerViewModelProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        this.retryControllerProvider = retryControllerProvider;
    }

    @Override
    public final Object get() {
        // Calls the providers left to right, from the crash recorder through the retry controller,
        // and builds a fresh view model each time, so two calls yield two distinct instances.
        return new SingleChoiceViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(), exerciseRepositoryProvider.get(), coroutineContextProvider.get(), audioPlayerViewModelProvider.get(), appSettingsRepositoryProvider.get(), retryControllerProvider.get());
    }
}
