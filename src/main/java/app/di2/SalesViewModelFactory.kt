/*
 * Supplies SalesFragment's view model: get() resolves the fragment and passes it with the
 * implementation provider to provideSalesViewModel, which fetches SalesViewModelImpl from that
 * fragment's ViewModelStore and returns it through the SalesView interface imported as
 * SalesViewModel.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.billing.sales.SalesFragment
import app.di.purchase.SalesView as SalesViewModel
import app.di.purchase.SalesViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

class SalesViewModelFactory(
    private val module: SalesModule,
    private val fragmentProvider: Provider<SalesFragment>,
    private val providerProvider: Provider<SalesViewModelImpl>
) : Factory<Any> {
    override fun get(): Any {
        return provideSalesViewModel(module, fragmentProvider.get(), providerProvider)
    }

    companion object {
        @JvmStatic
        fun provideSalesViewModel(
            module: SalesModule,
            fragment: SalesFragment,
            provider: Provider<SalesViewModelImpl>
        ): SalesViewModel {
            val factory = ViewModelFactoryCopy(provider)
            // Only the first request per fragment store reaches the factory; later ones return the
            // stored instance.
            val viewModel = ViewModelProvider(fragment, factory).get(SalesViewModelImpl::class.java)
            return dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
        }
    }
}
