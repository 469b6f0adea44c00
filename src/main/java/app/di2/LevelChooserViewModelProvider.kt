/*
 * Supplies the level chooser's view model scoped to a LevelChooserFragment: get resolves the
 * fragment, then the companion looks up LevelChooserViewModelImpl in that fragment's
 * ViewModelProvider, backed by ViewModelFactoryCopy, and returns it as the LevelChooserViewModel
 * interface. A new instance is built only when the fragment's store holds none, so repeated calls
 * for one fragment return the same object.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.dashboard.levelchooser.LevelChooserViewModel
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserFragment
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserViewModelImpl
import javax.inject.Provider

class LevelChooserViewModelProvider(
    private val fragmentProvider: Provider<LevelChooserFragment>,
    private val providerProvider: Provider<LevelChooserViewModelImpl>
) : dagger.internal.Factory<LevelChooserViewModel> {
    override fun get(): LevelChooserViewModel {
        return provideViewModel(fragmentProvider.get(), providerProvider)
    }

    companion object {
        @JvmStatic
        fun provideViewModel(fragment: LevelChooserFragment, provider: Provider<LevelChooserViewModelImpl>): LevelChooserViewModel {
            val viewModel: LevelChooserViewModel = ViewModelProvider(fragment, ViewModelFactoryCopy(provider)).get(LevelChooserViewModelImpl::class.java)
            MiscUtils.checkProvidesNotNull(viewModel)
            return viewModel
        }
    }
}
