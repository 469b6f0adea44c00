/*
 * A Dagger factory that builds a drag-and-drop view model. It keeps eight providers and calls each
 * of them once on every get, then passes the results to the DragAndDropViewModelImpl constructor.
 * The drag source factory comes from DragAndDropModelProvider, which yields a new
 * DragSourceFactoryImpl each time. The other providers decide for themselves whether they return
 * shared or new objects.
 */
package app.di.dragdrop;

import kotlin.coroutines.CoroutineContext;

import app.audio.slowplayback.AudioPlayerController;
import app.crashlytics.ExceptionRecorder;
import app.exercise.api.SolutionEvaluator;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import retry.RetryController;

public final class DragAndDropViewModelFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;

    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    /**
     * The singleton DragAndDropModelProvider, typed here as a provider of DragSourceFactory.
     */
    private final javax.inject.Provider<DragSourceFactory> dragAndDropModelFactoryProvider;

    private final javax.inject.Provider<SolutionEvaluator> exerciseRepositoryProvider;

    private final javax.inject.Provider<CoroutineContext> coroutineContextProvider;

    private final javax.inject.Provider<AudioPlayerController> audioPlayerViewModelProvider;

    private final javax.inject.Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private final javax.inject.Provider<RetryController> retryControllerProvider;

    /**
     * The exercise repository provider comes third here, but it is stored and used fourth, after
     * the drag source provider. Positional callers must follow this parameter order.
     */
    public DragAndDropViewModelFactory(
            dagger.internal.Provider crashlyticsProvider,
            dagger.internal.Provider userRepositoryProvider,
            dagger.internal.Provider exerciseRepositoryProvider,
            DragAndDropModelProvider dragAndDropModelFactoryProvider,
            dagger.internal.Provider coroutineContextProvider,
            dagger.internal.Provider audioPlayerViewModelProvider,
            dagger.internal.Provider appSettingsRepositoryProvider,
            final dagger.internal.Provider retryControllerProvider) {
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
        // Every call builds a new view model and asks each provider again. The argument order must
        // match the DragAndDropViewModelImpl constructor, not the order in which the fields are
        // declared.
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
