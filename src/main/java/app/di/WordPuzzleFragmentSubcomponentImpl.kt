/*
 * Wires a WordPuzzleFragment from AppComponentImpl's providers and the word-puzzle module, Glide
 * module and fragment given to the constructor. Two factories are built once at construction, one
 * for the word-puzzle view model and one for the lesson-shared view model, and neither depends on
 * the host fragment. inject then sets the email client, both view models through module-based
 * factories, the Glide request manager and the animation runner.
 */
package app.di

import app.di2.GlideModule
import app.di2.GlideRequestManagerFactory
import app.di2.WordPuzzleModule
import app.di2.WordPuzzleViewModelFactory
import app.di2.WordPuzzleViewModelFactory2
import app.dashboard.wordpuzzle.WordPuzzleViewModelImpl
import app.dashboard.wordpuzzle.WordPuzzleViewModelImplFactory
import app.lesson2.LessonSharedViewModelImpl
import app.lesson2.LessonSharedViewModelImplFactory
import com.belriria.student.feature.dashboard.learning.exercise.word_puzzle.WordPuzzleFragment
import dagger.android.AndroidInjector
import dagger.internal.Provider
import di.AppComponentImpl

class WordPuzzleFragmentSubcomponentImpl(
    private val appComponentImpl: AppComponentImpl,
    private val wordPuzzleModule: WordPuzzleModule,
    private val imageLoaderModule: GlideModule,
    private val hostFragment: WordPuzzleFragment
) : AndroidInjector<Any> {

    private val wordPuzzleFragmentSubcomponentImpl: WordPuzzleFragmentSubcomponentImpl = this

    /**
     * Takes five app-level providers (crashlytics, user, exercise repository, IO context, retry)
     * and, unlike the pronunciation and picture screens, no audio or expression providers.
     */
    private val wordPuzzleViewModelImplProvider: Provider<WordPuzzleViewModelImpl> =
        WordPuzzleViewModelImplFactory(
            appComponentImpl.crashlyticsProvider,
            appComponentImpl.userRepositoryProvider,
            appComponentImpl.exerciseRepositoryProvider,
            appComponentImpl.ioContextProvider,
            appComponentImpl.retryControllerProvider
        )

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
        // An argument that is not a WordPuzzleFragment makes this cast throw ClassCastException
        // before any field is set.
        injectWordPuzzleFragment(instance as WordPuzzleFragment)
    }

    /**
     * Returns the same instance it was given, with fields set in the order below; every get() here
     * runs again on each inject call.
     */
    private fun injectWordPuzzleFragment(instance: WordPuzzleFragment): WordPuzzleFragment {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector())
        instance.emailClient = appComponentImpl.emailClientProvider.get()
        // viewModel and sharedViewModel come from two different factories given the same module
        // and host fragment; only the provider passed differs.
        instance.viewModel = WordPuzzleViewModelFactory2.provideViewModel(
            wordPuzzleModule,
            hostFragment,
            wordPuzzleViewModelImplProvider
        )
        instance.sharedViewModel = WordPuzzleViewModelFactory.provideViewModel(
            wordPuzzleModule,
            hostFragment,
            lessonSharedViewModelImplProvider
        )
        // A @Provides binding may not yield null.
        val providedFragment = hostFragment
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        // On this fragment the Glide request manager is stored in a field named imageLoader rather
        // than requestManager.
        instance.imageLoader = GlideRequestManagerFactory.provideGlideRequestManager(
            imageLoaderModule,
            providedFragment
        )
        instance.animationRunner = AppComponentImpl.getAnimationRunnerProvider(appComponentImpl).get()
        return instance
    }
}
