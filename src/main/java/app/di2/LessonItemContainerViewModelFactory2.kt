package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment
import app.di.player.LessonItemContainerView
import app.di.player.LessonItemContainerViewModel

/**
 * Supplies the lesson item container ViewModel as its view interface, scoped to the fragment.
 */
class LessonItemContainerViewModelFactory2 : tm.b_2<LessonItemContainerView> {
  private lateinit var module: LessonItemContainerModule

  private lateinit var fragmentProvider: ym.a_2<LessonItemContainerFragment>

  private lateinit var providerProvider: ym.a_2<LessonItemContainerViewModel>

  /**
   * The fragment is resolved on every call, so each call is bound to whichever fragment the graph
   * supplies at that moment.
   */
  override fun get(): LessonItemContainerView {
    return provideLessonItemContainerViewModel(
        module,
        fragmentProvider.get(),
        providerProvider
    )
  }

  companion object {
    @JvmStatic
    fun provideLessonItemContainerViewModel(
      module: LessonItemContainerModule,
      fragment: LessonItemContainerFragment,
      provider: ym.a_2<LessonItemContainerViewModel>
    ): LessonItemContainerView {
      // One instance per fragment, kept across configuration changes and cleared with the
      // fragment.
      val viewModel = ViewModelProvider(fragment, ViewModelFactoryCopy(provider))
          .get(LessonItemContainerViewModel::class.java)
      ja.a_2.g(viewModel)
      return viewModel
    }
  }
}
