/*
 * A Dagger factory, written in Java against the raw Factory type, for the fill-the-gap exercise's
 * view model. It stores nine providers and, on each get, resolves them one at a time and passes
 * them in order to BlanksViewModelImpl. Because get returns Object, callers receive the view model
 * untyped and must cast it. The dependencies cover error recording, user data, gap text building,
 * solution evaluation, a coroutine context, audio control, app settings, text input and retry
 * control.
 */
package app.blanks;

import app.audio.slowplayback.AudioPlayerController;
import app.crashlytics.ExceptionRecorder;
import app.exercise.api.SolutionEvaluator;
import app.fillthegap.GapTextFactory;
import app.imeaction.TextInputViewModel;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import kotlin.coroutines.CoroutineContext;
import retry.RetryController;

/**
 * The raw Factory type means nothing ties get's result to BlanksViewModelImpl at compile time.
 */
public final class FillTheGapViewModelFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;

    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    /**
     * Field names do not always match the types they hold; this one yields a GapTextFactory and
     * the next a SolutionEvaluator, so go by the type when wiring.
     */
    private final javax.inject.Provider<GapTextFactory> fillTheGapModelFactoryProvider;

    private final javax.inject.Provider<SolutionEvaluator> exerciseRepositoryProvider;

    private final javax.inject.Provider<CoroutineContext> coroutineContextProvider;

    private final javax.inject.Provider<AudioPlayerController> audioPlayerViewModelProvider;

    private final javax.inject.Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private final javax.inject.Provider<TextInputViewModel> userInputViewModelProvider;

    private final javax.inject.Provider<RetryController> retryControllerProvider;

    /**
     * The parameters are raw, so nothing checks at compile time that each provider yields its
     * field's type; a mismatch shows up as a cast failure when get assigns the value to a typed
     * local.
     */
    public FillTheGapViewModelFactory(dagger.internal.Provider crashlyticsProvider, dagger.internal.Provider userRepositoryProvider, dagger.internal.Provider fillTheGapModelFactoryProvider, dagger.internal.Provider exerciseRepositoryProvider, dagger.internal.Provider coroutineContextProvider, dagger.internal.Provider audioPlayerViewModelProvider, dagger.internal.Provider appSettingsRepositoryProvider, dagger.internal.Provider userInputViewModelProvider, dagger.internal.Provider retryControllerProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.fillTheGapModelFactoryProvider = fillTheGapModelFactoryProvider;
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
        // Every provider is resolved before construction begins, so if any one throws, no view
        // model is built.
        ExceptionRecorder crashlytics = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        GapTextFactory gapTextFactory = this.fillTheGapModelFactoryProvider.get();
        SolutionEvaluator exerciseRepository = this.exerciseRepositoryProvider.get();
        CoroutineContext coroutineContext = this.coroutineContextProvider.get();
        // The audio controller and text input view model also come from providers, so whether they
        // are shared with other screens depends on those providers' scopes.
        AudioPlayerController audioPlayerController = this.audioPlayerViewModelProvider.get();
        AppSettingsRepository appSettingsRepository = this.appSettingsRepositoryProvider.get();
        TextInputViewModel userInputViewModel = this.userInputViewModelProvider.get();
        RetryController retryController = this.retryControllerProvider.get();
        // Arguments are positional and several share types with neighbours in other factories;
        // their order must match the constructor's parameter order exactly.
        return new BlanksViewModelImpl(crashlytics, userRepository, gapTextFactory, exerciseRepository, coroutineContext, audioPlayerController, appSettingsRepository, userInputViewModel, retryController);
    }
}
