/*
 * Factory that yields the settings list view model as a SettingsViewModel. get passes the current
 * fragment and the view model provider to provideViewModel. That method wraps the provider in
 * ViewModelFactoryAdapterV2 and requests SettingsViewModelImpl from a ViewModelProvider keyed to
 * the fragment. The module argument is never read, and the lateinit fields must be set by the
 * constructor before get runs.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.settings.list.SettingsViewModel
import app.settings.list.SettingsViewModelImpl
import com.belriria.student.feature.dashboard.settings.settings_list.SettingsFragment

class SettingsViewModelProvider : dagger.internal.Factory<SettingsViewModel> {
    override fun get(): SettingsViewModel {
        return provideViewModel(module, fragmentProvider.get(), providerProvider)
    }


    companion object {
        /** Provide viewModel */
        @JvmStatic
        fun provideViewModel(@Suppress("UNUSED_PARAMETER") module: SettingsModule, fragment: SettingsFragment, viewModelProvider: javax.inject.Provider<SettingsViewModelImpl>): SettingsViewModel {

            val factory = ViewModelFactoryAdapterV2 (viewModelProvider)
            // Keyed to the fragment, so repeated calls during its lifetime return the same
            // SettingsViewModelImpl. The factory is used only when none is stored yet.
            val vm = ViewModelProvider(fragment, factory).get(SettingsViewModelImpl
                    ::class.java)
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            return vm
        }
    }


    private lateinit var module: SettingsModule

    private lateinit var fragmentProvider: javax.inject.Provider<SettingsFragment>

    private lateinit var providerProvider: javax.inject.Provider<SettingsViewModelImpl>

    constructor(
        module: SettingsModule,
        fragmentProvider: javax.inject.Provider<SettingsFragment>,
        providerProvider: javax.inject.Provider<SettingsViewModelImpl>,
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }
}
