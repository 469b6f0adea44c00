/*
 * Supplies the SettingsSharedViewModel to the settings list fragment from its host activity's
 * ViewModelStore, not the fragment's. get() resolves the fragment, and the static helper calls
 * requireActivity() before looking up SettingsSharedViewModelImpl.
 * SettingsActivityViewModelFactory requests that same class, so a SettingsFragment inside
 * SettingsActivity shares that activity's instance.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.settings.settings_list.SettingsFragment
import consent.SettingsSharedViewModel
import consent.SettingsSharedViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

class SettingsFragmentViewModelFactory : Factory<Any> {
  private lateinit var module: SettingsModule

  private lateinit var fragmentProvider: Provider<SettingsFragment>

  private lateinit var providerProvider: Provider<SettingsSharedViewModelImpl>

  constructor(
    module: SettingsModule,
    fragmentProvider: Provider<SettingsFragment>,
    providerProvider: Provider<SettingsSharedViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): Any {
    // The fragment has to be attached here, or requireActivity() throws IllegalStateException.
    return provideSettingsFragmentViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideSettingsFragmentViewModel(module: SettingsModule, fragment: SettingsFragment,
        provider: Provider<SettingsSharedViewModelImpl>): SettingsSharedViewModel =
        MiscUtils.checkProvidesNotNull(ViewModelProvider(fragment.requireActivity(),
        ViewModelProviderFactory(provider)).get(SettingsSharedViewModelImpl::class.java))
  }
}
