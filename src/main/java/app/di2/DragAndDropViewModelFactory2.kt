package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment
import app.di.dragdrop.DragAndDropContract
import app.di.dragdrop.DragAndDropViewModelImpl

/**
 * Supplies the drag and drop contract, backed by a ViewModel scoped to the fragment.
 */
class DragAndDropViewModelFactory2 : tm.b_2<DragAndDropContract> {
  private lateinit var module: DragAndDropModule

  private lateinit var fragmentProvider: ym.a_2<DragAndDropFragment>

  private lateinit var providerProvider: ym.a_2<DragAndDropViewModelImpl>

  override fun get(): DragAndDropContract {
    return provideDragAndDropViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideDragAndDropViewModel(
      module: DragAndDropModule,
      fragment: DragAndDropFragment,
      provider: ym.a_2<DragAndDropViewModelImpl>
    ): DragAndDropContract {
      // Scoping to the fragment keeps this state separate from any other drag and drop fragment.
      val viewModel = ViewModelProvider(fragment, ViewModelFactoryCopy(provider))
          .get(DragAndDropViewModelImpl::class.java)
      ja.a_2.g(viewModel)
      return viewModel
    }
  }
}
