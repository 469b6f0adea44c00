package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.debug.DebugActivity
import viewmodel.scoped.ScopedComponent
import viewmodel.scoped.ScopedViewModel

class DebugActivityViewModelFactory : tm.b_2<ScopedComponent> {
  private lateinit var activityProvider: ym.a_2<DebugActivity>

  private lateinit var providerProvider: ym.a_2<ScopedViewModel>

  override fun get(): ScopedComponent {
    return provideDebugActivityViewModel(activityProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideDebugActivityViewModel(
      activity: DebugActivity,
      provider: ym.a_2<ScopedViewModel>
    ): ScopedComponent {
      val scopedComponent = ViewModelProvider(activity, ViewModelProviderFactory(provider))
          .get(ScopedViewModel::class.java)
      ja.a_2.g(scopedComponent)
      return scopedComponent
    }
  }
}
