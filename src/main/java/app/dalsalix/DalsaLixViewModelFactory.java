package app.dalsalix;

import app.audio.slowplayback.AudioPlayerController;
import app.crashlytics.ExceptionRecorder;
import app.exercise.api.SolutionEvaluator;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import kotlin.coroutines.CoroutineContext;
import retry.RetryController;
import injection.b_2;
import injection.d_2;
import youtube.player2.PlayerController;
import ym.a_2;

public final class DalsaLixViewModelFactory implements b_2 {

    private final a_2<ExceptionRecorder> crashlyticsProvider;
    private final a_2<UserRepository> userRepositoryProvider;
    private final a_2<GapTextFactory> dalsaLixModelFactoryProvider;
    private final a_2<SolutionEvaluator> exerciseRepositoryProvider;
    private final a_2<CoroutineContext> coroutineContextProvider;
    private final a_2<PlayerController> youTubePlayerViewModelProvider;
    private final a_2<AudioPlayerController> audioPlayerViewModelProvider;
    private final a_2<AppSettingsRepository> appSettingsRepositoryProvider;
    private final a_2<RetryController> retryControllerProvider;

    /**
     * Each parameter goes into the field with the same name. Field names don't always match the
     * type they hold: youTubePlayerViewModelProvider yields a PlayerController.
     */
    public DalsaLixViewModelFactory(

        d_2 crashlyticsProvider,
        d_2 userRepositoryProvider,
        d_2 dalsaLixModelFactoryProvider,
        d_2 exerciseRepositoryProvider,
        d_2 coroutineContextProvider,
        d_2 youTubePlayerViewModelProvider,
        d_2 audioPlayerViewModelProvider,
        d_2 appSettingsRepositoryProvider,
        d_2 retryControllerProvider
    ) {

        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.dalsaLixModelFactoryProvider = dalsaLixModelFactoryProvider;
        this.exerciseRepositoryProvider = exerciseRepositoryProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.youTubePlayerViewModelProvider = youTubePlayerViewModelProvider;
        this.audioPlayerViewModelProvider = audioPlayerViewModelProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        this.retryControllerProvider = retryControllerProvider;
    }

    /**
     * Every call builds a new view model and calls get() on all nine providers. The arguments are
     * passed by position, so this order must follow DalsaLixViewModelImpl's parameter order.
     * Swapping two entries would hand a dependency to the wrong parameter.
     */
    @Override
    public Object get() {
        return new DalsaLixViewModelImpl(
            crashlyticsProvider.get(),
            userRepositoryProvider.get(),
            dalsaLixModelFactoryProvider.get(),
            exerciseRepositoryProvider.get(),
            coroutineContextProvider.get(),
            youTubePlayerViewModelProvider.get(),
            audioPlayerViewModelProvider.get(),
            appSettingsRepositoryProvider.get(),
            retryControllerProvider.get()
        );
    }
}
