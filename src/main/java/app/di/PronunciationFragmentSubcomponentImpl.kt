/*
 * Wires a PronunciationFragment from AppComponentImpl's providers and the pronunciation module,
 * Glide module and fragment given to the constructor. Construction builds a provider graph in
 * declaration order. The host fragment is wrapped as a provider and combined with the module into
 * an AudioPlayerController provider and an ExpressionViewModel provider. Both feed the
 * pronunciation view model factory, together with speech, permission, slow-playback and retry
 * providers, while the lesson-shared view model has its own factory. inject then hands those
 * providers to view model factories and takes permission, animation and date-time helpers directly
 * from the app component.
 */
package app.di

import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerViewModelImpl
import app.audio.slowplayback.AudioPlayerViewModelFactory
import app.di.expression.ExpressionViewModel
import app.di.expression.ExpressionViewModelFactory
import app.di2.GlideModule
import app.di2.GlideRequestManagerFactory
import app.di2.PronunciationAltViewModelFactory
import app.di2.PronunciationModule
import app.di2.PronunciationScoreViewModelFactory
import app.di2.PronunciationViewModelFactory
import app.di2.PronunciationViewModelFactory2
import app.lesson2.LessonSharedViewModelImpl
import app.lesson2.LessonSharedViewModelImplFactory
import pronunciation.PronunciationViewModelImpl
import pronunciation.ExerciseViewModelFactory
import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment
import dagger.android.AndroidInjector
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import di.AppComponentImpl

class PronunciationFragmentSubcomponentImpl(
    private val appComponentImpl: AppComponentImpl,
    private val pronunciationModule: PronunciationModule,
    private val imageLoaderModule: GlideModule,
    private val hostFragment: PronunciationFragment
) : AndroidInjector<Any> {

    private val pronunciationFragmentSubcomponentImpl: PronunciationFragmentSubcomponentImpl = this

    /**
     * Both the audio-controller and the expression providers below take this wrapper, so the same
     * host fragment reaches each of them through get().
     */
    private val hostFragmentProvider: Provider<PronunciationFragment> =
        InstanceFactory.create(hostFragment)

    /**
     * Built from only three app providers; it is not given to the fragment directly, only to the
     * module-based provider declared next.
     */
    private val audioPlayerViewModelImplProvider: Provider<AudioPlayerViewModelImpl> =
        AudioPlayerViewModelFactory(
            AppComponentImpl.getCrashlyticsProvider(appComponentImpl),
            AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
            AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl)
        )

    private val provideAudioPlayerViewModelProvider: Provider<AudioPlayerController> =
        PronunciationViewModelFactory(
            pronunciationModule,
            hostFragmentProvider,
            audioPlayerViewModelImplProvider
        )

    /**
     * Typed as the concrete factory class rather than as Provider, and passed only into
     * PronunciationScoreViewModelFactory.
     */
    private val expressionViewModelImplProvider: ExpressionViewModelFactory =
        ExpressionViewModelFactory(
            AppComponentImpl.getCrashlyticsProvider(appComponentImpl),
            AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
            AppComponentImpl.getExpressionRepositoryProvider(appComponentImpl)
        )

    private val provideExpressionViewModelProvider: Provider<ExpressionViewModel> =
        PronunciationScoreViewModelFactory(
            pronunciationModule,
            hostFragmentProvider,
            expressionViewModelImplProvider
        )

    /**
     * Depends on both module-based providers above, so they must stay declared earlier; Kotlin
     * initializes properties in source order, and a later declaration would still be null here.
     */
    private val pronunciationViewModelImplProvider: Provider<PronunciationViewModelImpl> =
        ExerciseViewModelFactory(
            AppComponentImpl.getCrashlyticsProvider(appComponentImpl),
            AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
            AppComponentImpl.getExerciseRepositoryProvider(appComponentImpl),
            AppComponentImpl.getIoContextProvider(appComponentImpl),
            provideAudioPlayerViewModelProvider,
            provideExpressionViewModelProvider,
            AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl),
            AppComponentImpl.getSpeechRecognizerAdapterImplProvider(appComponentImpl),
            AppComponentImpl.getRequestPermissionStrategyProvider(appComponentImpl),
            AppComponentImpl.getSlowAudioPlaybackStrategyImplProvider(appComponentImpl),
            AppComponentImpl.getAnalyticsProvider(appComponentImpl),
            AppComponentImpl.getRetryControllerProvider(appComponentImpl)
        ) as Provider<PronunciationViewModelImpl>

    private val lessonSharedViewModelImplProvider: Provider<LessonSharedViewModelImpl> =
        LessonSharedViewModelImplFactory(
            AppComponentImpl.getCrashlyticsProvider(appComponentImpl),
            AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
            AppComponentImpl.getLessonRepositoryProvider(appComponentImpl),
            AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl),
            AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl),
            AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl),
            AppComponentImpl.getCorrectSolutionResourceUriProvider(appComponentImpl),
            AppComponentImpl.getIncorrectSolutionResourceUriProvider(appComponentImpl),
            AppComponentImpl.getZenreRiaProvider(appComponentImpl),
            AppComponentImpl.getAnalyticsProvider(appComponentImpl),
            AppComponentImpl.getAudioVolumeProvider(appComponentImpl)
        )

    override fun inject(instance: Any) {
        // An argument that is not a PronunciationFragment makes this cast throw ClassCastException
        // before any field is set.
        injectPronunciationFragment(instance as PronunciationFragment)
    }

    private fun injectPronunciationFragment(instance: PronunciationFragment): PronunciationFragment {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector())
        instance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get()
        // viewModel is built from the pronunciation chain and sharedViewModel from the
        // lesson-shared factory; each call also gets the module and the constructor's host
        // fragment.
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
        // The same request-permission provider also feeds the pronunciation view model factory, so
        // whether the fragment and the view model share one instance depends on that provider's
        // scope.
        instance.permissionRequester = AppComponentImpl.getRequestPermissionStrategyProvider(appComponentImpl).get()
        instance.animationRunner = AppComponentImpl.getAnimationRunnerProvider(appComponentImpl).get()
        instance.dateTimeProvider = AppComponentImpl.getDateTimeProvider(appComponentImpl).get()
        return instance
    }
}
