/*
 * Supplies PronunciationFragment's ExpressionViewModel as an ExpressionFavouriteViewModel stored
 * in that fragment's ViewModelStore.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.di.expression.ExpressionFavouriteViewModel
import app.di.expression.ExpressionViewModel
import app.di.expression.ExpressionViewModelFactory
import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment
import dagger.internal.Factory
import javax.inject.Provider

class PronunciationScoreViewModelFactory(
    private val module: PronunciationModule,
    private val fragmentProvider: Provider<PronunciationFragment>,
    providerProvider: ExpressionViewModelFactory
) : Factory<ExpressionViewModel> {
    /**
     * The injected ExpressionViewModelFactory is cast to a Provider of
     * ExpressionFavouriteViewModel, and an argument that is not a Provider fails at construction.
     */
    private val providerProvider: Provider<ExpressionFavouriteViewModel> = providerProvider as Provider<ExpressionFavouriteViewModel>

    override fun get(): ExpressionViewModel {
        val fragment = fragmentProvider.get()
        // The store is keyed by class, so this instance sits beside the fragment's
        // AudioPlayerViewModelImpl from PronunciationViewModelFactory without replacing it.
        return ViewModelProvider(fragment, ViewModelFactoryAdapterV2(providerProvider))
            .get(ExpressionFavouriteViewModel::class.java)
            .also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }
    }
}
