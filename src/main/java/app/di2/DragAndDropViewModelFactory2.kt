/*
 * Supplies a DragAndDropContract scoped to one DragAndDropFragment. get() resolves the fragment
 * and fetches DragAndDropViewModelImpl from its ViewModel store, using ViewModelFactoryCopy around
 * the implementation provider.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment
import app.di.dragdrop.DragAndDropContract
import app.di.dragdrop.DragAndDropViewModelImpl

class DragAndDropViewModelFactory2 : dagger.internal.Factory<DragAndDropContract> {
  private lateinit var module: DragAndDropModule

  private lateinit var fragmentProvider: javax.inject.Provider<DragAndDropFragment>

  private lateinit var providerProvider: javax.inject.Provider<DragAndDropViewModelImpl>

  constructor(
    module: DragAndDropModule,
    fragmentProvider: javax.inject.Provider<DragAndDropFragment>,
    providerProvider: javax.inject.Provider<DragAndDropViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  /**
   * The fragment is resolved on each call, and the implementation provider is passed on
   * unresolved.
   */
  override fun get(): DragAndDropContract {
    return provideDragAndDropViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideDragAndDropViewModel(
      module: DragAndDropModule,
      fragment: DragAndDropFragment,
      provider: javax.inject.Provider<DragAndDropViewModelImpl>
    ): DragAndDropContract {
      // Unlike DragAndDropAltViewModelFactory, this factory uses the fragment as owner. This view
      // model is therefore not shared with other fragments and is cleared with the fragment's
      // store.
      val viewModel = ViewModelProvider(fragment, ViewModelFactoryCopy(provider))
          .get(DragAndDropViewModelImpl::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
