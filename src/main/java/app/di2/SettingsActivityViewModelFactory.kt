/*
 * Supplies the SettingsSharedViewModel for the settings activity from the activity's
 * ViewModelStore. get() resolves the activity, and the static helper looks up
 * SettingsSharedViewModelImpl through ViewModelProviderFactory. SettingsFragmentViewModelFactory
 * asks its fragment's host activity for the same class, so when a SettingsFragment sits in
 * SettingsActivity, both receive one instance.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity
import consent.SettingsSharedViewModel
import consent.SettingsSharedViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

class SettingsActivityViewModelFactory : Factory<Any> {
  private lateinit var activityProvider: Provider<SettingsActivity>

  private lateinit var providerProvider: Provider<SettingsSharedViewModelImpl>

  constructor(
    activityProvider: Provider<SettingsActivity>,
    providerProvider: Provider<SettingsSharedViewModelImpl>,
  ) {
    this.activityProvider = activityProvider
    this.providerProvider = providerProvider
  }

  override fun get(): Any {
    return provideSettingsActivityViewModel(activityProvider.get(), providerProvider)
  }

  companion object {
    /**
     * Callers see the SettingsSharedViewModel interface; the Impl class is the store key.
     */
    @JvmStatic
    fun provideSettingsActivityViewModel(activity: SettingsActivity,
        provider: Provider<SettingsSharedViewModelImpl>): SettingsSharedViewModel =
        MiscUtils.checkProvidesNotNull(ViewModelProvider(activity, ViewModelProviderFactory(provider)).get(SettingsSharedViewModelImpl::class.java))
  }
}
