/*
 * Builds a PronunciationViewModelImpl from error recording, user data, solution evaluation, a
 * coroutine context, audio playback, speech recording, permissions, analytics and retries. Field
 * declarations are grouped by type name. The constructor and get() instead share one positional
 * order, from ExceptionRecorder through RetryController, and that order alone ties each provider
 * to its view model argument.
 */
package pronunciation;

import kotlin.coroutines.CoroutineContext;
import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import app.exercise.api.SolutionEvaluator;
import app.audio.slowplayback.AudioPlayerController;
import app.audio.slowplayback.AudioPlayerHost;
import app.recording.SpeechRecorder;
import permission2.PermissionRequester;
import analytics2.Analytics;
import retry.RetryController;
import app.settings.AppSettingsRepository;
import app.di.expression.ExpressionViewModel;
import binding.BindingProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory for PronunciationViewModelImpl that resolves all twelve dependencies fresh on each get.
 */
public final class ExerciseViewModelFactory implements Factory {
    private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<AudioPlayerController> audioPlayerViewModelProvider;
    private final Provider<AudioPlayerHost> slowAudioPlaybackStrategyProvider;
    private final Provider<CoroutineContext> coroutineContextProvider;
    private final Provider<ExceptionRecorder> crashlyticsProvider;
    private final Provider<ExpressionViewModel> expressionViewModelProvider;
    private final Provider<PermissionRequester> permissionRequesterProvider;
    /**
     * Typed as a SolutionEvaluator provider; it is the third constructor argument and the third
     * value passed to the view model.
     */
    private final Provider<SolutionEvaluator> exerciseRepositoryProvider;
    private final Provider<RetryController> retryControllerProvider;
    private final Provider<SpeechRecorder> speechRecognizerAdapterProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Every parameter is a raw Provider assigned to a typed field without a check, so swapping two
     * arguments compiles; the mismatch only shows as a ClassCastException when get() hands the
     * value to the view model.
     */
    public ExerciseViewModelFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12) {
        this.crashlyticsProvider = provider;
        this.userRepositoryProvider = provider2;
        this.exerciseRepositoryProvider = provider3;
        this.coroutineContextProvider = provider4;
        this.audioPlayerViewModelProvider = provider5;
        this.expressionViewModelProvider = provider6;
        this.appSettingsRepositoryProvider = provider7;
        this.speechRecognizerAdapterProvider = provider8;
        this.permissionRequesterProvider = provider9;
        this.slowAudioPlaybackStrategyProvider = provider10;
        this.analyticsProvider = provider11;
        this.retryControllerProvider = provider12;
    }

    /**
     * Providers are called in argument order, so any side effects of their get() calls happen in
     * that sequence. A provider that throws stops construction before the later ones are asked.
     */
    public Object get() {
        return new PronunciationViewModelImpl(
            this.crashlyticsProvider.get(),
            this.userRepositoryProvider.get(),
            this.exerciseRepositoryProvider.get(),
            this.coroutineContextProvider.get(),
            this.audioPlayerViewModelProvider.get(),
            this.expressionViewModelProvider.get(),
            this.appSettingsRepositoryProvider.get(),
            this.speechRecognizerAdapterProvider.get(),
            this.permissionRequesterProvider.get(),
            this.slowAudioPlaybackStrategyProvider.get(),
            this.analyticsProvider.get(),
            this.retryControllerProvider.get()
        );
    }
}
