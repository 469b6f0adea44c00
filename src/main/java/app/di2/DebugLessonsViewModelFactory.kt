package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.debug.lessons.DebugLessonsFragment
import com.belriria.student.feature.debug.lessons.DebugLessonsViewModel
import app.factory.debug.DebugLessonsView

/**
 * Supplies the debug lessons ViewModel, scoped to the fragment that asks for it.
 */
class DebugLessonsViewModelFactory : tm.b_2<DebugLessonsView> {
  private lateinit var fragmentProvider: ym.a_2<DebugLessonsFragment>

  private lateinit var providerProvider: ym.a_2<DebugLessonsViewModel>

  /**
   * Reading the lateinit providers before they are assigned throws
   * UninitializedPropertyAccessException.
   */
  override fun get(): DebugLessonsView {
    return provideDebugLessonsViewModel(fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideDebugLessonsViewModel(
      fragment: DebugLessonsFragment,
      provider: ym.a_2<DebugLessonsViewModel>
    ): DebugLessonsView {
      // Scoping to the fragment gives one instance per fragment, which survives configuration
      // changes and is cleared when the fragment is destroyed.
      val viewModel = ViewModelProvider(fragment, ViewModelFactoryCopy(provider))
          .get(DebugLessonsViewModel::class.java)
      ja.a_2.g(viewModel)
      return viewModel
    }
  }
}
