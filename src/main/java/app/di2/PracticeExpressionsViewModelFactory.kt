package app.di2

import androidx.lifecycle.ViewModelProvider
import app.practice.expressions.PracticeExpressionsViewModel
import app.practice.expressions.PracticeExpressionsViewModelImpl
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment

class PracticeExpressionsViewModelFactory : tm.b_2<PracticeExpressionsViewModel> {
  private var module: PracticeModule? = null

  private var fragmentProvider: ym.a_2<PracticeExpressionsFragment>? = null

  private var providerProvider: ym.a_2<PracticeExpressionsViewModelImpl>? = null

  override fun get(): PracticeExpressionsViewModel {
    return providePracticeExpressionsViewModel(module!!, fragmentProvider!!.get(), providerProvider!!)
  }

  companion object {
    @JvmStatic
    fun providePracticeExpressionsViewModel(
        module: PracticeModule,
        fragment: PracticeExpressionsFragment,
        provider: ym.a_2<PracticeExpressionsViewModelImpl>
    ): PracticeExpressionsViewModel {
      // Unlike the practice view model, this one is scoped to its own fragment, not the activity.
      val viewModel: PracticeExpressionsViewModel =
          ViewModelProvider(fragment, ViewModelFactory(provider)).get(PracticeExpressionsViewModelImpl::class.java)
      ja.a_2.g(viewModel)
      return viewModel
    }
  }
}
