package app.di2

import androidx.lifecycle.ViewModelProvider
import app.consent.ConsentModeContract
import app.consent.ConsentModeSettingsViewModel
import com.belriria.student.feature.dashboard.settings.consent_settings.ConsentModeSettingsFragment

class ConsentModeSettingsViewModelProvider : tm.b_2<ConsentModeContract> {
    override fun get(): ConsentModeContract {
        return provideViewModel(module, fragmentProvider.get(), providerProvider)
    }


    companion object {
        /** Provide viewModel */
        fun provideViewModel(@Suppress("UNUSED_PARAMETER") module: ConsentModeSettingsModule, fragment: ConsentModeSettingsFragment, viewModelProvider: ym.a_2<ConsentModeSettingsViewModel>): ConsentModeContract {

            // Fragment scoped, so consent settings state clears with this fragment.
            val factory = ViewModelFactoryAdapterV2 (viewModelProvider)
            val vm = ViewModelProvider(fragment, factory).get(ConsentModeSettingsViewModel
                    ::class.java)
            // Checked before returning it as the contract type.
            ja.a_2.g(vm)
            return vm
        }
    }


    private lateinit var module: ConsentModeSettingsModule

    private lateinit var fragmentProvider: ym.a_2<ConsentModeSettingsFragment>

    private lateinit var providerProvider: ym.a_2<ConsentModeSettingsViewModel>
}
