package app.di2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl

/**
 * Supplies the lesson-wide shared ViewModel to the drag and drop screen.
 */
class DragAndDropAltViewModelFactory : tm.b_2<LessonSharedViewModel> {
  private lateinit var module: DragAndDropModule

  private lateinit var fragmentProvider: ym.a_2<DragAndDropFragment>

  private lateinit var providerProvider: ym.a_2<LessonSharedViewModelImpl>

  override fun get(): LessonSharedViewModel {
    return provideDragAndDropAltViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideDragAndDropAltViewModel(
      module: DragAndDropModule,
      fragment: DragAndDropFragment,
      provider: ym.a_2<LessonSharedViewModelImpl>
    ): LessonSharedViewModel {
      // The fragment must be attached here, or requireActivity() throws IllegalStateException.
      val activity: FragmentActivity = fragment.requireActivity()
      // This is shared at activity scope, alongside the drag and drop ViewModel that is scoped to
      // the fragment.
      val viewModel = ViewModelProvider(activity, ViewModelProviderFactory(provider))
          .get(LessonSharedViewModelImpl::class.java)
      ja.a_2.g(viewModel)
      return viewModel
    }
  }
}
