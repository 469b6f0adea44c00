/*
 * Supplies the match-the-pairs view model scoped to a MatchThePairsFragment: get resolves the
 * fragment and passes it, with the module and the Impl provider, to the static provideViewModel.
 * That method looks up MatchThePairsViewModelImpl in the fragment's ViewModelProvider, backed by
 * ViewModelFactoryCopy, so calls for the same fragment share one instance and a new one is made
 * only when none is stored.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.MatchThePairsFragment
import feature.matchthepairs.MatchThePairsViewModel
import feature.matchthepairs.MatchThePairsViewModelImpl
import javax.inject.Provider

class MatchThePairsViewModelProvider(
    private val module: MatchThePairsModule,
    private val fragmentProvider: Provider<MatchThePairsFragment>,
    private val providerProvider: Provider<MatchThePairsViewModelImpl>) : dagger.internal.Factory<MatchThePairsViewModel> {
    override fun get(): MatchThePairsViewModel {
        return provideViewModel(this.module, this.fragmentProvider.get(), this.providerProvider)
    }

    companion object {
        @JvmStatic
        fun provideViewModel(module: MatchThePairsModule, fragment: MatchThePairsFragment, provider: Provider<MatchThePairsViewModelImpl>): MatchThePairsViewModel {
            val viewModel: MatchThePairsViewModel = ViewModelProvider(fragment, ViewModelFactoryCopy(provider)).get(MatchThePairsViewModelImpl::class.java)
            MiscUtils.checkProvidesNotNull(viewModel)
            return viewModel
        }
    }
}
