/*
 * Wires a WhatIsOnThePictureFragment from AppComponentImpl's providers and the module, Glide
 * module and fragment given to the constructor. At construction it builds the lesson-shared view
 * model factory and wraps the host fragment as a provider. It joins that wrapper with the module
 * into an AudioPlayerController provider and an ExpressionViewModel provider, and both feed a
 * generic image-descriptor view model factory fixed to WhatIsOnThePictureExercise. inject sets the
 * email client, the shared view model, the request manager and finally the exercise view model,
 * obtaining each view model through a static factory that receives the module and host fragment.
 */
package app.di

import app.di.expression.ExpressionViewModel
import app.di.expression.ExpressionViewModelFactory
import app.di2.GlideModule
import app.di2.GlideRequestManagerFactory
import app.di2.WhatIsOnThePictureModule
import app.di2.WhatIsOnThePictureViewModelFactory
import app.di2.WhatIsOnThePictureViewModelFactory2
import app.di2.WhatIsOnThePictureViewModelFactory3
import app.di2.WhatIsOnThePictureViewModelProvider
import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerViewModelImpl
import app.audio.slowplayback.AudioPlayerViewModelFactory
import app.lesson2.LessonSharedViewModelImpl
import app.lesson2.LessonSharedViewModelImplFactory
import com.belriria.student.feature.dashboard.learning.exercise.what_is_on_the_picture.WhatIsOnThePictureFragment
import com.belriria.student.model.learning.exercise.WhatIsOnThePictureExercise
import imagedescriptor.AudioExerciseFactory
import imagedescriptor.ImageDescriptorViewModelImpl
import dagger.android.AndroidInjector
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import di.AppComponentImpl

class WhatIsOnThePictureFragmentSubcomponentImpl(
    private val appComponentImpl: AppComponentImpl,
    private val whatIsOnThePictureModule: WhatIsOnThePictureModule,
    private val imageLoaderModule: GlideModule,
    private val hostFragment: WhatIsOnThePictureFragment
) : AndroidInjector<Any> {

    private val whatIsOnThePictureFragmentSubcomponentImpl: WhatIsOnThePictureFragmentSubcomponentImpl =
        this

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

    /**
     * Declared after lessonSharedViewModelImplProvider, which does not use it, but before every
     * provider that does; Kotlin initializes properties in source order, so this placement must be
     * kept.
     */
    private val hostFragmentProvider: Provider<WhatIsOnThePictureFragment> =
        InstanceFactory.create(hostFragment)

    private val audioPlayerViewModelImplProvider: Provider<AudioPlayerViewModelImpl> =
        AudioPlayerViewModelFactory(
            AppComponentImpl.getCrashlyticsProvider(appComponentImpl),
            AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
            AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl)
        )

    /**
     * Combines the three-provider audio-player factory with this screen's module and host
     * fragment, yielding the AudioPlayerController provider used by the exercise factory.
     */
    private val provideAudioPlayerViewModelProvider: Provider<AudioPlayerController> =
        WhatIsOnThePictureViewModelProvider(
            whatIsOnThePictureModule,
            hostFragmentProvider,
            audioPlayerViewModelImplProvider
        )

    /**
     * Typed as the concrete factory class rather than as Provider, and passed only into
     * WhatIsOnThePictureViewModelFactory.
     */
    private val expressionViewModelImplProvider: ExpressionViewModelFactory =
        ExpressionViewModelFactory(
            AppComponentImpl.getCrashlyticsProvider(appComponentImpl),
            AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
            AppComponentImpl.getExpressionRepositoryProvider(appComponentImpl)
        )

    private val provideExpressionViewModelProvider: Provider<ExpressionViewModel> =
        WhatIsOnThePictureViewModelFactory(
            whatIsOnThePictureModule,
            hostFragmentProvider,
            expressionViewModelImplProvider
        )

    /**
     * The exercise type parameter is fixed to WhatIsOnThePictureExercise here; the factory
     * receives the audio and expression providers above plus slow-playback and retry providers,
     * but no speech recognizer or permission provider.
     */
    private val imageDescriptorViewModelImplProvider: Provider<ImageDescriptorViewModelImpl<WhatIsOnThePictureExercise>> =
        AudioExerciseFactory<WhatIsOnThePictureExercise>(
            AppComponentImpl.getCrashlyticsProvider(appComponentImpl),
            AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
            AppComponentImpl.getExerciseRepositoryProvider(appComponentImpl),
            AppComponentImpl.getIoContextProvider(appComponentImpl),
            provideAudioPlayerViewModelProvider,
            provideExpressionViewModelProvider,
            AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl),
            AppComponentImpl.getSlowAudioPlaybackStrategyImplProvider(appComponentImpl),
            AppComponentImpl.getRetryControllerProvider(appComponentImpl)
        ) as Provider<ImageDescriptorViewModelImpl<WhatIsOnThePictureExercise>>

    override fun inject(instance: Any) {
        // An argument that is not a WhatIsOnThePictureFragment makes this cast throw
        // ClassCastException before any field is set.
        injectWhatIsOnThePictureFragment(instance as WhatIsOnThePictureFragment)
    }

    private fun injectWhatIsOnThePictureFragment(instance: WhatIsOnThePictureFragment): WhatIsOnThePictureFragment {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector())
        instance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get()
        // The shared view model is set before the request manager and the exercise view model
        // last; each view model call gets the constructor's host fragment rather than the instance
        // argument.
        instance.sharedViewModel = WhatIsOnThePictureViewModelFactory3.provideViewModel(
            whatIsOnThePictureModule,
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
        // Hands over imageDescriptorViewModelImplProvider, so the view model assigned here comes
        // from the chain that starts at hostFragmentProvider.
        instance.viewModel = WhatIsOnThePictureViewModelFactory2.provideWhatIsOnThePictureViewModel2(
            whatIsOnThePictureModule,
            hostFragment,
            imageDescriptorViewModelImplProvider
        )
        return instance
    }
}
