package app.di

import app.audio.slowplayback.AudioPlayerViewModel
import app.audio.slowplayback.AudioPlayerViewModelImpl
import app.audio.slowplayback.LessonContentViewModelProvider
import app.di.expression.ExpressionViewModel
import app.di.expression.ExpressionViewModelFactory
import app.di.expression.ExpressionViewModelImpl
import app.di2.GlideModule
import app.di2.GlideRequestManagerFactory
import app.di2.PronunciationAltViewModelFactory
import app.di2.PronunciationModule
import app.di2.PronunciationScoreViewModelFactory
import app.di2.PronunciationViewModelFactory
import app.di2.PronunciationViewModelFactory2
import app.lesson2.LessonSharedViewModelImpl
import app.lesson2.LessonSharedViewModelImplFactory
import pronunciation.PronunciationViewModel2
import app.pronunciation.PronunciationViewModel2Factory
import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment
import dagger.android.AndroidInjector
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import di.AppComponentImpl

/**
 * Builds every dependency for one PronunciationFragment; fragment-scoped view models are resolved
 * against hostFragment.
 */
class PronunciationFragmentSubcomponentImpl(
    private val appComponentImpl: AppComponentImpl,
    private val pronunciationModule: PronunciationModule,
    private val imageLoaderModule: GlideModule,
    private val hostFragment: PronunciationFragment
) : AndroidInjector<Any> {

    private val pronunciationFragmentSubcomponentImpl: PronunciationFragmentSubcomponentImpl = this

    /**
     * Wraps the known fragment as a Provider for factories that need
     * Provider<PronunciationFragment>; InstanceFactory.create rejects null.
     */
    private val hostFragmentProvider: Provider<PronunciationFragment> =
        InstanceFactory.create(hostFragment)

    private val audioPlayerViewModelImplProvider: Provider<AudioPlayerViewModelImpl> =
        LessonContentViewModelProvider(
            appComponentImpl.getCrashlyticsProvider,
            appComponentImpl.getUserRepositoryProvider,
            appComponentImpl.getPrimaryAudioPlayerProvider
        )

    /**
     * Resolves the audio player view model through the module and host fragment, so the
     * implementation provider is only used when a new instance is needed.
     */
    private val provideAudioPlayerViewModelProvider: Provider<AudioPlayerViewModel> =
        PronunciationViewModelFactory(
            pronunciationModule,
            hostFragmentProvider,
            audioPlayerViewModelImplProvider
        )

    private val expressionViewModelImplProvider: Provider<ExpressionViewModelImpl> =
        ExpressionViewModelFactory(
            appComponentImpl.getCrashlyticsProvider,
            appComponentImpl.getUserRepositoryProvider,
            appComponentImpl.getExpressionRepositoryProvider
        )

    /**
     * Same pattern for the expression view model, resolved through the module with
     * hostFragmentProvider.
     */
    private val provideExpressionViewModelProvider: Provider<ExpressionViewModel> =
        PronunciationScoreViewModelFactory(
            pronunciationModule,
            hostFragmentProvider,
            expressionViewModelImplProvider
        )

    /**
     * Takes the fragment-bound audio and expression providers, plus speech recognition,
     * permission, slow playback, analytics and retry providers from the app component.
     */
    private val pronunciationViewModelImplProvider: Provider<PronunciationViewModel2> =
        PronunciationViewModel2Factory(
            appComponentImpl.getCrashlyticsProvider,
            appComponentImpl.getUserRepositoryProvider,
            appComponentImpl.getExerciseRepositoryProvider,
            appComponentImpl.getIoContextProvider,
            provideAudioPlayerViewModelProvider,
            provideExpressionViewModelProvider,
            appComponentImpl.getAppSettingsRepositoryImplProvider,
            appComponentImpl.getSpeechRecognizerAdapterImplProvider,
            appComponentImpl.getRequestPermissionStrategyProvider,
            appComponentImpl.getSlowAudioPlaybackStrategyImplProvider,
            appComponentImpl.getAnalyticsProvider,
            appComponentImpl.getRetryControllerProvider
        )

    private val lessonSharedViewModelImplProvider: Provider<LessonSharedViewModelImpl> =
        LessonSharedViewModelImplFactory(
            appComponentImpl.getCrashlyticsProvider,
            appComponentImpl.getUserRepositoryProvider,
            appComponentImpl.getLessonRepositoryProvider,
            appComponentImpl.getPrimaryAudioPlayerProvider,
            appComponentImpl.getUserSettingsRepositoryImplProvider,
            appComponentImpl.getAppSettingsRepositoryImplProvider,
            appComponentImpl.getCorrectSolutionResourceUriProvider,
            appComponentImpl.getIncorrectSolutionResourceUriProvider,
            appComponentImpl.getZenreRiaProvider,
            appComponentImpl.getAnalyticsProvider,
            appComponentImpl.getAudioVolumeProvider
        )

    override fun inject(instance: Any) {
        // Throws ClassCastException for anything other than a PronunciationFragment.
        injectPronunciationFragment(instance as PronunciationFragment)
    }

    private fun injectPronunciationFragment(instance: PronunciationFragment): PronunciationFragment {
        instance.androidInjector = appComponentImpl.buildActivityInjector()
        instance.emailClient = appComponentImpl.getEmailClientProvider.get()
        // The exercise view model is resolved against hostFragment;
        // pronunciationViewModelImplProvider is only used if a new instance is needed.
        instance.viewModel = PronunciationAltViewModelFactory.providePronunciationAltViewModel(
            pronunciationModule,
            hostFragment,
            pronunciationViewModelImplProvider
        )
        instance.sharedViewModel = PronunciationViewModelFactory2.providePronunciationViewModel(
            pronunciationModule,
            hostFragment,
            lessonSharedViewModelImplProvider
        )
        // A @Provides binding may not yield null.
        val providedFragment = hostFragment
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        instance.requestManager = GlideRequestManagerFactory.provideGlideRequestManager(
            imageLoaderModule,
            providedFragment
        )
        // This fragment also gets the permission strategy directly; the same app-level provider is
        // handed to the view model factory above.
        instance.requestPermissionStrategy = appComponentImpl.getRequestPermissionStrategyProvider.get()
        instance.animationRunner = appComponentImpl.getAnimationRunnerProvider.get()
        // Taken from the app component on each injection, the same provider the profile view model
        // factory uses.
        instance.dateTimeProvider = appComponentImpl.getDateTimeProvider.get()
        return instance
    }
}
