/*
 * Gives the drag-and-drop exercise the lesson-wide LessonSharedViewModel. get() resolves the
 * DragAndDropFragment, takes its host activity, and fetches LessonSharedViewModelImpl from the
 * activity's ViewModel store through ViewModelProviderFactory. The chatbot, pronunciation, lesson
 * container and YouTube chooser factories use the same class key and activity owner, so fragments
 * hosted in one activity share one instance.
 */
package app.di2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl

class DragAndDropAltViewModelFactory : dagger.internal.Factory<LessonSharedViewModel> {
  private lateinit var module: DragAndDropModule

  private lateinit var fragmentProvider: javax.inject.Provider<DragAndDropFragment>

  private lateinit var providerProvider: javax.inject.Provider<LessonSharedViewModelImpl>

  constructor(
    module: DragAndDropModule,
    fragmentProvider: javax.inject.Provider<DragAndDropFragment>,
    providerProvider: javax.inject.Provider<LessonSharedViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): LessonSharedViewModel {
    return provideDragAndDropAltViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideDragAndDropAltViewModel(
      module: DragAndDropModule,
      fragment: DragAndDropFragment,
      provider: javax.inject.Provider<LessonSharedViewModelImpl>
    ): LessonSharedViewModel {
      // Throws IllegalStateException when the fragment has no activity yet, so resolve this only
      // after attachment.
      val activity: FragmentActivity = fragment.requireActivity()
      val viewModel = ViewModelProvider(activity, ViewModelProviderFactory(provider))
          .get(LessonSharedViewModelImpl::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
