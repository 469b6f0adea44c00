/*
 * Supplies the LessonContentView for a LessonContentFragment. get fetches the fragment from its
 * provider and passes it, with the module and view-model provider, to the static createViewModel,
 * which resolves LessonContentViewModelImpl through ViewModelFactoryCopy.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.lessoncontent.LessonContentView
import app.lessoncontent.LessonContentViewModelImpl
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonContentFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LessonContentPresenterProvider(
    private val fragmentProvider: Provider<LessonContentFragment>,
    private val module: LessonContentModule,
    private val providerProvider: Provider<LessonContentViewModelImpl>
) : Factory<LessonContentView> {
  /**
   * Each call asks fragmentProvider for the fragment, so the store used is whichever fragment that
   * provider yields; the same fragment gives back the same view model.
   */
  override fun `get`(): LessonContentView =
      createViewModel(module, fragmentProvider.`get`(), providerProvider)

  public companion object {
    // Scoped to the fragment's store, keyed by LessonContentViewModelImpl. The provider is called only
    // when that key has no stored instance.
    @JvmStatic
    public fun createViewModel(
      module: LessonContentModule,
      fragment: LessonContentFragment,
      provider: Provider<LessonContentViewModelImpl>
    ): LessonContentView = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryCopy(provider as Provider<ViewModel>))
            .get(LessonContentViewModelImpl::class.java))
  }
}
