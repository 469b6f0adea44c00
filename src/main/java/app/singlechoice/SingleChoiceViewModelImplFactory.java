/*
 * Dagger factory for the single-choice exercise view model. The constructor stores seven
 * providers. Each get resolves all of them and constructs a new view model, passing the values in
 * the order the fields are declared.
 */
package app.singlechoice;

import app.audio.slowplayback.AudioPlayerController;
import app.crashlytics.ExceptionRecorder;
import app.exercise.api.SolutionEvaluator;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import retry.RetryController;

/**
 * Builds a new SingleChoiceViewModelImpl on each get: recorder, user repository, exercise
 * repository, coroutine context, audio player controller, app settings, retry controller.
 */
public final class SingleChoiceViewModelImplFactory implements dagger.internal.Factory<SingleChoiceViewModelImpl> {
    /**
     * The provider fields stay unresolved until get, so each build receives whatever the providers
     * return at that moment.
     */
    private final Provider<? extends ExceptionRecorder> crashlyticsProvider;
    private final Provider<? extends UserRepository> userRepositoryProvider;
    private final Provider<? extends SolutionEvaluator> exerciseRepositoryProvider;
    private final Provider<? extends CoroutineContext> coroutineContextProvider;
    private final Provider<? extends AudioPlayerController> audioPlayerViewModelProvider;
    private final Provider<? extends AppSettingsRepository> appSettingsRepositoryProvider;
    private final Provider<? extends RetryController> retryControllerProvider;

    /**
     * The raw-typed parameters are assigned unchecked to wildcard-typed fields. A provider that
     * yields the wrong type is not caught here; it fails with a ClassCastException when get passes
     * its value on.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public SingleChoiceViewModelImplFactory(Provider crashlyticsProvider, Provider userRepositoryProvider,
            Provider exerciseRepositoryProvider, Provider coroutineContextProvider,
            Provider audioPlayerViewModelProvider, Provider appSettingsRepositoryProvider,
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
    public SingleChoiceViewModelImpl get() {
        // Nothing is cached: two calls build two view models. Each call asks every provider once,
        // from left to right in field order.
        return new SingleChoiceViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(),
                exerciseRepositoryProvider.get(), coroutineContextProvider.get(),
                audioPlayerViewModelProvider.get(), appSettingsRepositoryProvider.get(),
                retryControllerProvider.get());
    }
}
