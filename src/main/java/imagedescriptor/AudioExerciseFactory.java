/*
 * Dagger factory for the image-descriptor exercise view model: get pulls one value from each of
 * nine providers and passes them, in field order, to a new ImageDescriptorViewModelImpl. No state
 * is kept between calls beyond the providers themselves, so each get yields a separate view model.
 */
package imagedescriptor;

import app.audio.slowplayback.AudioPlayerController;
import app.audio.slowplayback.AudioPlayerHost;
import app.crashlytics.ExceptionRecorder;
import app.di.expression.ExpressionViewModel;
import app.exercise.api.SolutionEvaluator;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import com.belriria.student.model.learning.exercise.ImageDescriptorExercise;
import kotlin.coroutines.CoroutineContext;
import retry.RetryController;

public final class AudioExerciseFactory<E extends ImageDescriptorExercise> implements dagger.internal.Factory {
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;

    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    /**
     * Field names and types differ here: this one supplies a SolutionEvaluator, and the audio
     * providers below supply an AudioPlayerController and an AudioPlayerHost.
     */
    private final javax.inject.Provider<SolutionEvaluator> exerciseRepositoryProvider;

    private final javax.inject.Provider<CoroutineContext> coroutineContextProvider;

    private final javax.inject.Provider<AudioPlayerController> audioPlayerViewModelProvider;

    private final javax.inject.Provider<ExpressionViewModel> expressionViewModelProvider;

    private final javax.inject.Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private final javax.inject.Provider<AudioPlayerHost> slowAudioPlaybackStrategyProvider;

    private final javax.inject.Provider<RetryController> retryControllerProvider;

    /**
     * Nine raw providers are stored without type checks; their order here must stay aligned with
     * the field assignments and with the constructor call in get, since a swap of two raw
     * arguments still compiles.
     */
    public AudioExerciseFactory(dagger.internal.Provider crashlyticsProvider,
                         dagger.internal.Provider userRepositoryProvider,
                         dagger.internal.Provider exerciseRepositoryProvider,
                         dagger.internal.Provider coroutineContextProvider,
                         dagger.internal.Provider audioPlayerViewModelProvider,
                         dagger.internal.Provider expressionViewModelProvider,
                         dagger.internal.Provider appSettingsRepositoryProvider,
                         dagger.internal.Provider slowAudioPlaybackStrategyProvider,
                         dagger.internal.Provider retryControllerProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.exerciseRepositoryProvider = exerciseRepositoryProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.audioPlayerViewModelProvider = audioPlayerViewModelProvider;
        this.expressionViewModelProvider = expressionViewModelProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        this.slowAudioPlaybackStrategyProvider = slowAudioPlaybackStrategyProvider;
        this.retryControllerProvider = retryControllerProvider;
    }

    @Override
    public Object get() {
        // Arguments are evaluated left to right, so providers are queried in field order; the
        // coroutine context is fetched on each call, so the view model receives whatever that
        // provider returns at that moment.
        return new ImageDescriptorViewModelImpl<>(
                crashlyticsProvider.get(),
                userRepositoryProvider.get(),
                exerciseRepositoryProvider.get(),
                coroutineContextProvider.get(),
                audioPlayerViewModelProvider.get(),
                expressionViewModelProvider.get(),
                appSettingsRepositoryProvider.get(),
                slowAudioPlaybackStrategyProvider.get(),
                retryControllerProvider.get()
        );
    }
}
