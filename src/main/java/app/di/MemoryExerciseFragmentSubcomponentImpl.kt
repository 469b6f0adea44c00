/*
 * Wires a MemoryExerciseFragment's members from AppComponentImpl's shared providers and the
 * modules and fragment given to the constructor. The constructor builds a chain of providers in
 * declaration order. The host fragment is wrapped as a provider and combined with an audio-player
 * factory into an AudioPlayerController provider, which in turn feeds the exercise view model
 * factory. A separate factory serves the lesson-shared view model. inject then fills the
 * fragment's fields one by one, handing the exercise and shared providers to their view model
 * factories and taking animation helpers and the email client straight from the app component.
 */
package app.di

import app.audio.slowplayback.AudioPlayerViewModel
import app.audio.slowplayback.AudioPlayerViewModelImpl
import app.audio.slowplayback.LessonContentViewModelProvider
import app.dashboard.memory.ExerciseViewModelFactory
import app.dashboard.memory.MemoryExerciseViewModelImpl
import app.di2.EmptyModule
import app.di2.GlideModule
import app.di2.GlideRequestManagerFactory
import app.di2.MemoryExerciseFragmentViewModelFactory
import app.di2.MemoryExerciseStatsViewModelFactory
import app.di2.MemoryExerciseViewModelFactory
import app.lesson2.LessonSharedViewModelImpl
import app.lesson2.LessonSharedViewModelImplFactory
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment
import dagger.android.AndroidInjector
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import di.AppComponentImpl

class MemoryExerciseFragmentSubcomponentImpl(
    private val appComponentImpl: AppComponentImpl,
    private val memoryImageModule: EmptyModule,
    private val imageLoaderModule: GlideModule,
    private val hostFragment: MemoryExerciseFragment
) : AndroidInjector<Any> {

    private val memoryExerciseFragmentSubcomponentImpl: MemoryExerciseFragmentSubcomponentImpl =
        this

    /**
     * Wraps the constructor's fragment so that code expecting a Provider receives this same
     * fragment on each get().
     */
    private val hostFragmentProvider: Provider<MemoryExerciseFragment> =
        InstanceFactory.create(hostFragment)

    private val audioPlayerViewModelImplProvider: Provider<AudioPlayerViewModelImpl> =
        LessonContentViewModelProvider(
            appComponentImpl.crashlyticsProvider,
            appComponentImpl.userRepositoryProvider,
            appComponentImpl.primaryAudioPlayerProvider
        ) as Provider<AudioPlayerViewModelImpl>

    /**
     * Kotlin runs property initializers top to bottom, so hostFragmentProvider and
     * audioPlayerViewModelImplProvider must stay declared above this line; moved below it, they
     * would still be null when passed into the factory.
     */
    private val provideAudioPlayerViewModelProvider: Provider<app.audio.slowplayback.AudioPlayerController> =
        MemoryExerciseViewModelFactory(
            memoryImageModule,
            hostFragmentProvider,
            audioPlayerViewModelImplProvider as LessonContentViewModelProvider
        )

    /**
     * Receives the AudioPlayerController provider rather than the raw audio-player factory, so the
     * controller reaching the exercise view model passes through MemoryExerciseViewModelFactory
     * together with memoryImageModule and the host fragment.
     */
    private val memoryExerciseViewModelImplProvider: Provider<MemoryExerciseViewModelImpl> =
        ExerciseViewModelFactory(
            appComponentImpl.crashlyticsProvider,
            appComponentImpl.userRepositoryProvider,
            appComponentImpl.exerciseRepositoryProvider,
            appComponentImpl.ioContextProvider,
            provideAudioPlayerViewModelProvider,
            appComponentImpl.appSettingsRepositoryImplProvider,
            appComponentImpl.retryControllerProvider
        ) as Provider<MemoryExerciseViewModelImpl>

    private val lessonSharedViewModelImplProvider: Provider<LessonSharedViewModelImpl> =
        LessonSharedViewModelImplFactory(
            appComponentImpl.crashlyticsProvider,
            appComponentImpl.userRepositoryProvider,
            appComponentImpl.lessonRepositoryProvider,
            appComponentImpl.primaryAudioPlayerProvider,
            appComponentImpl.userSettingsRepositoryImplProvider,
            appComponentImpl.appSettingsRepositoryImplProvider,
            appComponentImpl.correctSolutionResourceUriProvider,
            appComponentImpl.incorrectSolutionResourceUriProvider,
            appComponentImpl.zenreRiaProvider,
            appComponentImpl.analyticsProvider,
            appComponentImpl.audioVolumeProvider
        )

    override fun inject(instance: Any) {
        // An argument that is not a MemoryExerciseFragment makes this cast throw
        // ClassCastException before any field is set.
        injectMemoryExerciseFragment(instance as MemoryExerciseFragment)
    }

    private fun injectMemoryExerciseFragment(instance: MemoryExerciseFragment): MemoryExerciseFragment {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector())
        instance.emailClient = appComponentImpl.emailClientProvider.get()
        // viewModel comes from the exercise chain above and sharedViewModel from the lesson-shared
        // factory; both calls get the same module and host fragment and differ only in the
        // provider.
        instance.viewModel = MemoryExerciseStatsViewModelFactory.provideMemoryExerciseStatsViewModel(
            memoryImageModule,
            hostFragment,
            memoryExerciseViewModelImplProvider
        )
        instance.sharedViewModel = MemoryExerciseFragmentViewModelFactory.provideMemoryExerciseViewModel(
            memoryImageModule,
            hostFragment,
            lessonSharedViewModelImplProvider
        )
        // Both animation helpers are reached through static accessors on AppComponentImpl that
        // take the component as an argument, and get() runs again on each inject call.
        instance.animationRunner = AppComponentImpl.getAnimationRunnerProvider(appComponentImpl).get()
        // A @Provides binding may not yield null.
        val providedFragment = hostFragment
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        instance.requestManager = GlideRequestManagerFactory.provideGlideRequestManager(
            imageLoaderModule,
            providedFragment
        )
        instance.memoryCardAnimator = AppComponentImpl.getMemoryCardAnimatorProvider(appComponentImpl).get()
        return instance
    }
}
