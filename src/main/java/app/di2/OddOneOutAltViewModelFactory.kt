/*
 * Supplies OddOneOutViewModel as an OddOneOutViewModelImpl kept in the OddOneOutFragment's own
 * store; the same fragment type also gets an activity-scoped shared model from
 * OddOneOutViewModelFactory.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.exercise.oddoneout.OddOneOutViewModel
import app.exercise.oddoneout.OddOneOutViewModelImpl
import com.belriria.student.feature.dashboard.learning.exercise.odd_one_out.OddOneOutFragment
import dagger.internal.Factory
import javax.inject.Provider

internal class OddOneOutAltViewModelFactory(
    private val module: OddOneOutModule,
    private val fragmentProvider: Provider<OddOneOutFragment>,
    private val providerProvider: Provider<OddOneOutViewModelImpl>
) : Factory<OddOneOutViewModel> {
    override fun get(): OddOneOutViewModel =
        provideViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        @JvmStatic
        fun provideViewModel(
            module: OddOneOutModule,
            fragment: OddOneOutFragment,
            provider: Provider<OddOneOutViewModelImpl>
        ): OddOneOutViewModel {
            // Fragment scope ties this instance to the fragment's lifetime, and the provider is
            // asked only when the store has no instance of this class.
            return ViewModelProvider(fragment, ViewModelFactoryAdapterV2(provider)).get(OddOneOutViewModelImpl::class.java).also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }
        }
    }
}
