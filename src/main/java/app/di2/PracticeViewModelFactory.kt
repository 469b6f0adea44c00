/*
 * Supplies the dashboard view model for the practice screen. It keys the ViewModelStore on the
 * fragment's activity instead of the fragment, and uses ViewModelProviderFactory to wrap the
 * DashboardViewModelImpl provider, which runs only when that store has no instance yet.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.dashboard.viewmodel.DashboardView
import app.dashboard.viewmodel.DashboardViewModelImpl
import com.belriria.student.feature.dashboard.practice.PracticeFragment

class PracticeViewModelFactory : dagger.internal.Factory<DashboardView> {
  /**
   * Only the constructor assigns these private fields, always with non-null values, so the !!
   * checks in get() do not throw.
   */
  private var module: PracticeModule? = null

  private var fragmentProvider: javax.inject.Provider<PracticeFragment>? = null

  private var providerProvider: javax.inject.Provider<DashboardViewModelImpl>? = null

  constructor(
    module: PracticeModule,
    fragmentProvider: javax.inject.Provider<PracticeFragment>,
    providerProvider: javax.inject.Provider<DashboardViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): DashboardView {
    return providePracticeViewModel(module!!, fragmentProvider!!.get(), providerProvider!!)
  }

  companion object {
    @JvmStatic
    fun providePracticeViewModel(
        module: PracticeModule,
        fragment: PracticeFragment,
        provider: javax.inject.Provider<DashboardViewModelImpl>
    ): DashboardView {
      // Scoped to the hosting activity so the view model is shared
      val activity = fragment.requireActivity()
      // requireActivity throws IllegalStateException when the fragment is not attached, so get()
      // must run while the fragment has an activity.
      val viewModel: DashboardView =
          ViewModelProvider(activity, ViewModelProviderFactory(provider)).get(DashboardViewModelImpl::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
