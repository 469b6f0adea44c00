package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.billing.price_communication.BrabeDexFragment
import brabedex.BrabeDexViewModelImpl as BrabeDexViewModel
import brabedex.BrabeDexViewModelContract

class BrabeDexViewModelProvider : dagger.internal.Factory<BrabeDexViewModelContract> {
    override fun get(): BrabeDexViewModelContract {
        return provideViewModel(module, fragmentProvider.get(), providerProvider)
    }


    companion object {
        /** Provide viewModel */
        @JvmStatic
        fun provideViewModel(@Suppress("UNUSED_PARAMETER") module: BrabeDexModule, fragment: BrabeDexFragment, viewModelProvider: javax.inject.Provider<BrabeDexViewModel>): BrabeDexViewModelContract {

            // Fragment scoped, so price communication state clears with the fragment.
            val factory = ViewModelFactoryAdapterV2 (viewModelProvider)
            val vm = ViewModelProvider(fragment, factory).get(BrabeDexViewModel
                    ::class.java)
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            return vm
        }
    }


    /**
     * Unused marker; it is only forwarded as an ignored argument.
     */
    private lateinit var module: BrabeDexModule

    private lateinit var fragmentProvider: javax.inject.Provider<BrabeDexFragment>

    private lateinit var providerProvider: javax.inject.Provider<BrabeDexViewModel>
}
