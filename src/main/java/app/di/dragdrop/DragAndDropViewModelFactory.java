package app.di.dragdrop;

import kotlin.coroutines.CoroutineContext;

import app.audio.slowplayback.AudioPlayerController;
import app.crashlytics.ExceptionRecorder;
import app.exercise.api.SolutionEvaluator;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import retry.RetryController;

/**
 * Builds a new DragAndDropViewModelImpl with its dependencies each time get() is called.
 */
public final class DragAndDropViewModelFactory implements tm.b_2 {

    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;

    private final ym.a_2<UserRepository> userRepositoryProvider;

    private final ym.a_2<DragSourceFactory> dragAndDropModelFactoryProvider;

    private final ym.a_2<SolutionEvaluator> exerciseRepositoryProvider;

    private final ym.a_2<CoroutineContext> coroutineContextProvider;

    private final ym.a_2<AudioPlayerController> audioPlayerViewModelProvider;

    private final ym.a_2<AppSettingsRepository> appSettingsRepositoryProvider;

    private final ym.a_2<RetryController> retryControllerProvider;

    /**
     * The parameter order differs from the field order: the model provider comes fourth, after the
     * evaluator.
     */
    public DragAndDropViewModelFactory(
            tm.d_2 crashlyticsProvider,
            tm.d_2 userRepositoryProvider,
            tm.d_2 exerciseRepositoryProvider,
            DragAndDropModelProvider dragAndDropModelFactoryProvider,
            tm.d_2 coroutineContextProvider,
            tm.d_2 audioPlayerViewModelProvider,
            tm.d_2 appSettingsRepositoryProvider,
            final tm.d_2 retryControllerProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.exerciseRepositoryProvider = exerciseRepositoryProvider;
        this.dragAndDropModelFactoryProvider = dragAndDropModelFactoryProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.audioPlayerViewModelProvider = audioPlayerViewModelProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        this.retryControllerProvider = retryControllerProvider;
    }

    @Override
    public final Object get() {
        // The evaluator must be passed before the drag source factory to match the constructor.
        return new DragAndDropViewModelImpl(
                crashlyticsProvider.get(),
                userRepositoryProvider.get(),
                exerciseRepositoryProvider.get(),
                dragAndDropModelFactoryProvider.get(),
                coroutineContextProvider.get(),
                audioPlayerViewModelProvider.get(),
                appSettingsRepositoryProvider.get(),
                retryControllerProvider.get());
    }
}
