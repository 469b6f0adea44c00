/*
 * Supplies LeaveReviewViewModel to LeaveReviewFragment, scoped to the fragment itself. get fetches
 * the fragment and hands it to provideLeaveReviewViewModel, so its untyped Any result is the same
 * object the typed companion method returns.
 */
package app.di2

import app.factory.reporting.LeaveReviewViewModel
import app.factory.reporting.LeaveReviewViewModelImpl
import androidx.lifecycle.ViewModelProvider
import app.util2.MiscUtils
import com.belriria.student.feature.analytics.leave_review.LeaveReviewFragment
import dagger.internal.Factory
import javax.inject.Provider

class LeaveReviewViewModelFactory : Factory<Any> {
  private lateinit var fragmentProvider: Provider<LeaveReviewFragment>

  private lateinit var module: LeaveReviewModule

  private lateinit var providerProvider: Provider<LeaveReviewViewModelImpl>

  constructor(
    fragmentProvider: Provider<LeaveReviewFragment>,
    module: LeaveReviewModule,
    providerProvider: Provider<LeaveReviewViewModelImpl>,
  ) {
    this.fragmentProvider = fragmentProvider
    this.module = module
    this.providerProvider = providerProvider
  }

  public override fun `get`(): Any {
    val obj = fragmentProvider.get()
    return provideLeaveReviewViewModel(module, obj, providerProvider)
  }

  public companion object {
    @JvmStatic
    public fun provideLeaveReviewViewModel(
      module: LeaveReviewModule,
      fragment: LeaveReviewFragment,
      provider: Provider<LeaveReviewViewModelImpl>,
    ): LeaveReviewViewModel {
      // With the fragment as store owner, the fragment keeps one instance across configuration
      // changes. A new one comes from ViewModelFactoryAdapterV2 only when the store has none for
      // LeaveReviewViewModelImpl.
      val viewModel: LeaveReviewViewModel =
        ViewModelProvider(fragment, ViewModelFactoryAdapterV2(provider)).get(LeaveReviewViewModelImpl::class.java)
      MiscUtils.checkProvidesNotNull(viewModel)
      return viewModel
    }
  }
}
