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

/**
 * Builds an ImageDescriptorViewModelImpl for exercises of type E. The type parameter is only
 * carried through, so one factory class serves every ImageDescriptorExercise subtype.
 */
public final class AudioExerciseFactory<E extends ImageDescriptorExercise> implements tm.b_2 {
    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;

    private final ym.a_2<UserRepository> userRepositoryProvider;

    private final ym.a_2<SolutionEvaluator> exerciseRepositoryProvider;

    private final ym.a_2<CoroutineContext> coroutineContextProvider;

    private final ym.a_2<AudioPlayerController> audioPlayerViewModelProvider;

    private final ym.a_2<ExpressionViewModel> expressionViewModelProvider;

    private final ym.a_2<AppSettingsRepository> appSettingsRepositoryProvider;

    private final ym.a_2<AudioPlayerHost> slowAudioPlaybackStrategyProvider;

    private final ym.a_2<RetryController> retryControllerProvider;

    /**
     * Parameters are the untyped provider interface, so the parameter order alone decides which
     * dependency lands in which field.
     */
    public AudioExerciseFactory(tm.d_2 crashlyticsProvider,
                         tm.d_2 userRepositoryProvider,
                         tm.d_2 exerciseRepositoryProvider,
                         tm.d_2 coroutineContextProvider,
                         tm.d_2 audioPlayerViewModelProvider,
                         tm.d_2 expressionViewModelProvider,
                         tm.d_2 appSettingsRepositoryProvider,
                         tm.d_2 slowAudioPlaybackStrategyProvider,
                         tm.d_2 retryControllerProvider) {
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
        // Providers are resolved in field order on every call, so each view model gets whatever
        // instances the providers hand out at that moment. Argument order must match the view
        // model constructor exactly. The two audio collaborators both sit in the middle of this
        // list, and a reorder would compile only if their types happen to match.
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
