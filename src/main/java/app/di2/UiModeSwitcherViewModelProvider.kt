/*
 * Factory that yields the UI mode switcher view model as a UiModeSwitcherViewModel. get passes the
 * current fragment and the view model provider to provideViewModel. That method wraps the provider
 * in ViewModelFactoryAdapterV2 and requests UiModeSwitcherViewModelImpl from a fragment-scoped
 * ViewModelProvider. The module argument is never read, and the lateinit fields must be set by the
 * constructor first.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.settings.uimode.UiModeSwitcherViewModel
import app.settings.uimode.UiModeSwitcherViewModelImpl
import com.belriria.student.feature.dashboard.settings.ui_mode_switcher.UiModeSwitcherFragment

class UiModeSwitcherViewModelProvider : dagger.internal.Factory<UiModeSwitcherViewModel> {
    override fun get(): UiModeSwitcherViewModel {
        return provideViewModel(module, fragmentProvider.get(), providerProvider)
    }


    companion object {
        /** Provide viewModel */
        @JvmStatic fun provideViewModel(@Suppress("UNUSED_PARAMETER") module: UiModeSwitcherModule, fragment: UiModeSwitcherFragment, viewModelProvider: javax.inject.Provider<out androidx.lifecycle.ViewModel>): UiModeSwitcherViewModel {

            val factory = ViewModelFactoryAdapterV2 (viewModelProvider)
            // The provider is typed only as some ViewModel subtype. The class requested here is
            // UiModeSwitcherViewModelImpl, and it is returned as the UiModeSwitcherViewModel
            // interface.
            val vm = ViewModelProvider(fragment, factory).get(UiModeSwitcherViewModelImpl
                    ::class.java)
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            return vm
        }
    }


    private lateinit var module: UiModeSwitcherModule

    private lateinit var fragmentProvider: javax.inject.Provider<UiModeSwitcherFragment>

    private lateinit var providerProvider: javax.inject.Provider<out androidx.lifecycle.ViewModel>

    constructor(
        module: UiModeSwitcherModule,
        fragmentProvider: javax.inject.Provider<UiModeSwitcherFragment>,
        providerProvider: javax.inject.Provider<out androidx.lifecycle.ViewModel>,
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }
}
