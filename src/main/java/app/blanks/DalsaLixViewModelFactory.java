package app.blanks;

import app.audio.slowplayback.AudioPlayerController;
import app.crashlytics.ExceptionRecorder;
import app.exercise.api.SolutionEvaluator;
import app.dalsalix.GapTextFactory;
import app.imeaction.TextInputViewModel;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import kotlin.coroutines.CoroutineContext;
import retry.RetryController;

public final class DalsaLixViewModelFactory implements tm.b_2 {
    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;

    private final ym.a_2<UserRepository> userRepositoryProvider;

    private final ym.a_2<GapTextFactory> dalsaLixModelFactoryProvider;

    private final ym.a_2<SolutionEvaluator> exerciseRepositoryProvider;

    private final ym.a_2<CoroutineContext> coroutineContextProvider;

    private final ym.a_2<AudioPlayerController> audioPlayerViewModelProvider;

    private final ym.a_2<AppSettingsRepository> appSettingsRepositoryProvider;

    private final ym.a_2<TextInputViewModel> userInputViewModelProvider;

    private final ym.a_2<RetryController> retryControllerProvider;

    public DalsaLixViewModelFactory(tm.d_2 crashlyticsProvider, tm.d_2 userRepositoryProvider, tm.d_2 dalsaLixModelFactoryProvider, tm.d_2 exerciseRepositoryProvider, tm.d_2 coroutineContextProvider, tm.d_2 audioPlayerViewModelProvider, tm.d_2 appSettingsRepositoryProvider, tm.d_2 userInputViewModelProvider, tm.d_2 retryControllerProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.dalsaLixModelFactoryProvider = dalsaLixModelFactoryProvider;
        this.exerciseRepositoryProvider = exerciseRepositoryProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.audioPlayerViewModelProvider = audioPlayerViewModelProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        this.userInputViewModelProvider = userInputViewModelProvider;
        this.retryControllerProvider = retryControllerProvider;
    }

    /**
     * Each call resolves every provider and builds a new view model, so two calls never share an
     * instance unless a provider returns the same object.
     */
    @Override
    public final Object get() {
        ExceptionRecorder crashlytics = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        GapTextFactory gapTextFactory = this.dalsaLixModelFactoryProvider.get();
        SolutionEvaluator exerciseRepository = this.exerciseRepositoryProvider.get();
        CoroutineContext coroutineContext = this.coroutineContextProvider.get();
        AudioPlayerController audioPlayerController = this.audioPlayerViewModelProvider.get();
        AppSettingsRepository appSettingsRepository = this.appSettingsRepositoryProvider.get();
        TextInputViewModel userInputViewModel = this.userInputViewModelProvider.get();
        RetryController retryController = this.retryControllerProvider.get();
        // Arguments are positional and several share types with neighbours in other factories;
        // their order must match the constructor's parameter order exactly.
        return new BlanksViewModelImpl(crashlytics, userRepository, gapTextFactory, exerciseRepository, coroutineContext, audioPlayerController, appSettingsRepository, userInputViewModel, retryController);
    }
}
