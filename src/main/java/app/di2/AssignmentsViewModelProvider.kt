/*
 * Supplies the assignments screen's view model, scoped to the AssignmentsFragment. get fetches the
 * fragment and passes it to createViewModel, which looks up AssignmentsViewModelImpl in that
 * fragment's ViewModelStore and builds it through the injected provider only when the store holds
 * none yet.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.classroom.assignments.AssignmentsView
import app.classroom.assignments.AssignmentsViewModelImpl
import com.belriria.student.feature.classroom.assignments.AssignmentsFragment
import app.di.modules.AssignmentsModule
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AssignmentsViewModelProvider(
    private val fragmentProvider: Provider<AssignmentsFragment>,
    private val module: AssignmentsModule,
    private val providerProvider: Provider<AssignmentsViewModelImpl>
) : Factory<AssignmentsView> {
  /**
   * A second call for the same fragment returns the stored instance, so the provider runs once per
   * store.
   */
  override fun `get`(): AssignmentsView =
      createViewModel(module, fragmentProvider.`get`(), providerProvider)

  public companion object {
    @JvmStatic
    public fun createViewModel(
      module: AssignmentsModule,
      fragment: AssignmentsFragment,
      provider: Provider<AssignmentsViewModelImpl>
    ): AssignmentsView = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryCopy(provider as Provider<ViewModel>))
            .get(AssignmentsViewModelImpl::class.java))
  }
}
