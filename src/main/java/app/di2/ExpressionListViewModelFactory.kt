package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListActivity
import feature.expressionlist.ExpressionListViewModel
import feature.expressionlist.ExpressionListViewModelImpl

/**
 * Supplies the expression list ViewModel, scoped to its activity.
 */
class ExpressionListViewModelFactory : tm.b_2<ExpressionListViewModel> {
  private lateinit var activityProvider: ym.a_2<ExpressionListActivity>

  private lateinit var providerProvider: ym.a_2<ExpressionListViewModelImpl>

  override fun get(): ExpressionListViewModel {
    return provideExpressionListViewModel(activityProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideExpressionListViewModel(
      activity: ExpressionListActivity,
      provider: ym.a_2<ExpressionListViewModelImpl>
    ): ExpressionListViewModel {
      // Activity scope gives every fragment of this activity the same instance, kept across
      // configuration changes.
      val viewModel = ViewModelProvider(activity, ViewModelProviderFactory(provider))
          .get(ExpressionListViewModelImpl::class.java)
      ja.a_2.g(viewModel)
      return viewModel
    }
  }
}
