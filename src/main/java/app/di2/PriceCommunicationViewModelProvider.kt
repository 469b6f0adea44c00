/*
 * Supplies the price communication view model, typed as PriceCommunicationViewModelContract. In
 * this file the name PriceCommunicationViewModel is an import alias for
 * PriceCommunicationViewModelImpl, so every use of that name means the implementation class. get()
 * takes a fragment from its provider, and provideViewModel asks the fragment-owned
 * ViewModelProvider for that implementation.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.billing.price_communication.PriceCommunicationFragment
import pricecommunication.PriceCommunicationViewModelImpl as PriceCommunicationViewModel
import pricecommunication.PriceCommunicationViewModelContract

class PriceCommunicationViewModelProvider : dagger.internal.Factory<PriceCommunicationViewModelContract> {
    /**
     * fragmentProvider is resolved on each call, while providerProvider is passed unresolved and
     * used only when the fragment's store has no instance yet.
     */
    override fun get(): PriceCommunicationViewModelContract {
        return provideViewModel(module, fragmentProvider.get(), providerProvider)
    }


    companion object {
        /** Provide viewModel */
        @JvmStatic
        fun provideViewModel(@Suppress("UNUSED_PARAMETER") module: PriceCommunicationModule, fragment: PriceCommunicationFragment, viewModelProvider: javax.inject.Provider<PriceCommunicationViewModel>): PriceCommunicationViewModelContract {

            // Fragment scoped, so price communication state clears with the fragment.
            val factory = ViewModelFactoryAdapterV2 (viewModelProvider)
            val vm = ViewModelProvider(fragment, factory).get(PriceCommunicationViewModel
                    ::class.java)
            // Throws NullPointerException on a null vm; the value it returns is not used.
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            return vm
        }
    }


    /**
     * Unused marker; it is only forwarded as an ignored argument.
     */
    private lateinit var module: PriceCommunicationModule

    /**
     * Set only by the constructor, like the other lateinit fields.
     */
    private lateinit var fragmentProvider: javax.inject.Provider<PriceCommunicationFragment>

    /**
     * Because of the alias, this provides the implementation class, not the contract interface.
     */
    private lateinit var providerProvider: javax.inject.Provider<PriceCommunicationViewModel>

    constructor(
        module: PriceCommunicationModule,
        fragmentProvider: javax.inject.Provider<PriceCommunicationFragment>,
        providerProvider: javax.inject.Provider<PriceCommunicationViewModel>,
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }
}
