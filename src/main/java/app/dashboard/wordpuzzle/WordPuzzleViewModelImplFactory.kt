/*
 * The providers are held as Provider<*>, so the compiler does not check what they supply; get()
 * casts each result to the constructor's parameter type. A provider bound to the wrong type
 * therefore fails with ClassCastException only when get() runs, not at build time.
 */
package app.dashboard.wordpuzzle

import app.crashlytics.ExceptionRecorder
import app.exercise.api.SolutionEvaluator
import app.user.repository.UserRepository
import dagger.internal.Factory
import dagger.internal.Provider
import kotlin.coroutines.CoroutineContext
import retry.RetryController

/** Builds the word puzzle view model from its providers, in the constructor's order. */
class WordPuzzleViewModelImplFactory(
    private val crashlytics: Provider<*>,
    private val userRepository: Provider<*>,
    private val exerciseRepository: Provider<*>,
    private val coroutineContext: Provider<*>,
    private val retryController: Provider<*>,
) : Factory<WordPuzzleViewModelImpl> {
    override fun get(): WordPuzzleViewModelImpl = WordPuzzleViewModelImpl(
        crashlytics.get() as ExceptionRecorder,
        userRepository.get() as UserRepository,
        exerciseRepository.get() as SolutionEvaluator,
        coroutineContext.get() as CoroutineContext,
        retryController.get() as RetryController,
    )
}
