/*
 * Supplies an ExpressionListViewModel scoped to ExpressionListActivity. get() resolves the
 * activity and fetches ExpressionListViewModelImpl from its ViewModel store, with
 * ViewModelProviderFactory wrapping the implementation provider. Injections that resolve to the
 * same activity therefore see one instance.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListActivity
import feature.expressionlist.ExpressionListViewModel
import feature.expressionlist.ExpressionListViewModelImpl

class ExpressionListViewModelFactory : dagger.internal.Factory<ExpressionListViewModel> {
  private lateinit var activityProvider: javax.inject.Provider<ExpressionListActivity>

  private lateinit var providerProvider: javax.inject.Provider<ExpressionListViewModelImpl>

  constructor(
    activityProvider: javax.inject.Provider<ExpressionListActivity>,
    providerProvider: javax.inject.Provider<ExpressionListViewModelImpl>,
  ) {
    this.activityProvider = activityProvider
    this.providerProvider = providerProvider
  }

  override fun get(): ExpressionListViewModel {
    return provideExpressionListViewModel(activityProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideExpressionListViewModel(
      activity: ExpressionListActivity,
      provider: javax.inject.Provider<ExpressionListViewModelImpl>
    ): ExpressionListViewModel {
      // The store is checked first, and the wrapped provider is used only when no
      // ExpressionListViewModelImpl is stored yet.
      val viewModel = ViewModelProvider(activity, ViewModelProviderFactory(provider))
          .get(ExpressionListViewModelImpl::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
