/*
 * Supplies WordPuzzleViewModel as a WordPuzzleViewModelImpl held in the WordPuzzleFragment's own
 * ViewModelStore; get() resolves the fragment and defers to the static provideViewModel.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.dashboard.wordpuzzle.WordPuzzleViewModel
import app.dashboard.wordpuzzle.WordPuzzleViewModelImpl
import com.belriria.student.feature.dashboard.learning.exercise.word_puzzle.WordPuzzleFragment
import dagger.internal.Factory
import javax.inject.Provider

class WordPuzzleViewModelFactory2(
    private val module: WordPuzzleModule,
    private val fragmentProvider: Provider<WordPuzzleFragment>,
    private val providerProvider: Provider<WordPuzzleViewModelImpl>
) : Factory<WordPuzzleViewModel> {
    override fun get(): WordPuzzleViewModel =
        provideViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        @JvmStatic
        fun provideViewModel(
            module: WordPuzzleModule,
            fragment: WordPuzzleFragment,
            provider: Provider<WordPuzzleViewModelImpl>
        ): WordPuzzleViewModel {
            // The provider runs only on the first request for each fragment store, and later calls
            // reuse that instance; callers with a fragment already in hand can call
            // provideViewModel directly.
            return ViewModelProvider(fragment, ViewModelFactoryAdapterV2(provider)).get(WordPuzzleViewModelImpl::class.java).also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }
        }
    }
}
