package app.di2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl

/**
 * Supplies the lesson-wide shared ViewModel to the pronunciation screen.
 */
class PronunciationViewModelFactory2 : tm.b_2<LessonSharedViewModel> {
  private lateinit var module: PronunciationModule

  private lateinit var fragmentProvider: ym.a_2<PronunciationFragment>

  private lateinit var providerProvider: ym.a_2<LessonSharedViewModelImpl>

  override fun get(): LessonSharedViewModel {
    return providePronunciationViewModel(
        module,
        fragmentProvider.get(),
        providerProvider
    )
  }

  companion object {
    @JvmStatic
    fun providePronunciationViewModel(
      module: PronunciationModule,
      fragment: PronunciationFragment,
      provider: ym.a_2<LessonSharedViewModelImpl>
    ): LessonSharedViewModel {
      // Throws IllegalStateException if the fragment is not attached to an activity.
      val activity: FragmentActivity = fragment.requireActivity()
      // Activity scope returns the same instance that the other exercise fragments in this
      // activity get.
      val viewModel = ViewModelProvider(activity, ViewModelProviderFactory(provider))
          .get(LessonSharedViewModelImpl::class.java)
      ja.a_2.g(viewModel)
      return viewModel
    }
  }
}
