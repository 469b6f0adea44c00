/*
 * Factory that yields the consent mode settings view model as a ConsentModeContract. get takes the
 * current fragment from its provider and passes it, along with the module and the view model
 * provider, to provideViewModel. That method wraps the provider in ViewModelFactoryAdapterV2 and
 * asks a fragment-scoped ViewModelProvider for ConsentModeSettingsViewModelImpl. The fields are
 * lateinit, so the constructor must set them before get is called.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.consent.ConsentModeContract
import app.consent.ConsentModeSettingsViewModelImpl
import com.belriria.student.feature.dashboard.settings.consent_settings.ConsentModeSettingsFragment

class ConsentModeSettingsViewModelProvider : dagger.internal.Factory<ConsentModeContract> {
    override fun get(): ConsentModeContract {
        return provideViewModel(module, fragmentProvider.get(), providerProvider)
    }


    companion object {
        /** Provide viewModel */
        @JvmStatic
        fun provideViewModel(@Suppress("UNUSED_PARAMETER") module: ConsentModeSettingsModule, fragment: ConsentModeSettingsFragment, viewModelProvider: javax.inject.Provider<ConsentModeSettingsViewModelImpl>): ConsentModeContract {

            val factory = ViewModelFactoryAdapterV2 (viewModelProvider)
            // Because it is keyed to the fragment, the same instance comes back for as long as
            // that fragment's ViewModelStore lives. The factory is consulted only when no instance
            // is stored yet.
            val vm = ViewModelProvider(fragment, factory).get(ConsentModeSettingsViewModelImpl
                    ::class.java)
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            return vm
        }
    }


    private lateinit var module: ConsentModeSettingsModule

    private lateinit var fragmentProvider: javax.inject.Provider<ConsentModeSettingsFragment>

    private lateinit var providerProvider: javax.inject.Provider<ConsentModeSettingsViewModelImpl>

    constructor(
        module: ConsentModeSettingsModule,
        fragmentProvider: javax.inject.Provider<ConsentModeSettingsFragment>,
        providerProvider: javax.inject.Provider<ConsentModeSettingsViewModelImpl>,
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }
}
