/*
 * Supplies a ScopedComponent for the debug screen by fetching ScopedViewModel from the
 * DebugActivity's own ViewModel store. A missing instance is created through
 * ViewModelProviderFactory around the given provider.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.debug.DebugActivity
import viewmodel.scoped.ScopedComponent
import viewmodel.scoped.ScopedViewModel

class DebugActivityViewModelFactory : dagger.internal.Factory<ScopedComponent> {
  private lateinit var activityProvider: javax.inject.Provider<DebugActivity>

  /**
   * Not called here; it is handed on to ViewModelProviderFactory.
   */
  private lateinit var providerProvider: javax.inject.Provider<ScopedViewModel>

  constructor(
    activityProvider: javax.inject.Provider<DebugActivity>,
    providerProvider: javax.inject.Provider<ScopedViewModel>,
  ) {
    this.activityProvider = activityProvider
    this.providerProvider = providerProvider
  }

  override fun get(): ScopedComponent {
    return provideDebugActivityViewModel(activityProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideDebugActivityViewModel(
      activity: DebugActivity,
      provider: javax.inject.Provider<ScopedViewModel>
    ): ScopedComponent {
      // The store is keyed on the activity, so lookups during that activity's lifetime return one
      // ScopedViewModel. The result is returned typed as ScopedComponent.
      val scopedComponent = ViewModelProvider(activity, ViewModelProviderFactory(provider))
          .get(ScopedViewModel::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(scopedComponent)
      return scopedComponent
    }
  }
}
