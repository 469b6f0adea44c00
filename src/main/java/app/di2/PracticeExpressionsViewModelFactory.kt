/*
 * Supplies the practice-expressions view model by requesting a PracticeExpressionsViewModelImpl
 * from the ViewModelStore of the fragment that fragmentProvider yields. The implementation
 * provider, wrapped in ViewModelFactoryCopy, is the factory, and ViewModelProvider consults it
 * only when the store has no instance yet. Repeated get() calls for one fragment therefore return
 * one view model, exposed as the PracticeExpressionsViewModel interface.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.practice.expressions.PracticeExpressionsViewModel
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsViewModelImpl
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment

class PracticeExpressionsViewModelFactory : dagger.internal.Factory<PracticeExpressionsViewModel> {
  /**
   * Only the constructor assigns these private fields, always with non-null values, so the !!
   * checks in get() do not throw.
   */
  private var module: PracticeModule? = null

  private var fragmentProvider: javax.inject.Provider<PracticeExpressionsFragment>? = null

  private var providerProvider: javax.inject.Provider<PracticeExpressionsViewModelImpl>? = null

  constructor(
    module: PracticeModule,
    fragmentProvider: javax.inject.Provider<PracticeExpressionsFragment>,
    providerProvider: javax.inject.Provider<PracticeExpressionsViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): PracticeExpressionsViewModel {
    return providePracticeExpressionsViewModel(module!!, fragmentProvider!!.get(), providerProvider!!)
  }

  companion object {
    @JvmStatic
    fun providePracticeExpressionsViewModel(
        module: PracticeModule,
        fragment: PracticeExpressionsFragment,
        provider: javax.inject.Provider<PracticeExpressionsViewModelImpl>
    ): PracticeExpressionsViewModel {
      val viewModel: PracticeExpressionsViewModel =
          ViewModelProvider(fragment, ViewModelFactoryCopy(provider)).get(PracticeExpressionsViewModelImpl::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
