/*
 * Supplies the lesson view model that a LessonContentFragment shares with its host activity.
 * LessonSharedViewModelImpl is fetched from the activity's ViewModelProvider and returned as
 * LessonSharedViewModel.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonContentFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl

class LessonContentViewModelFactory : Factory<LessonSharedViewModel> {
  private lateinit var module: LessonContentModule

  private lateinit var fragmentProvider: Provider<LessonContentFragment>

  private lateinit var providerProvider: Provider<LessonSharedViewModelImpl>

  constructor(
    module: LessonContentModule,
    fragmentProvider: Provider<LessonContentFragment>,
    providerProvider: Provider<LessonSharedViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): LessonSharedViewModel =
      provideLessonContentViewModel(module, fragmentProvider.get(), providerProvider)

  companion object {
    // The instance is keyed by class in the activity store, so every fragment of that activity
    // that calls this, and anything else asking the activity for LessonSharedViewModelImpl, gets
    // one instance. requireActivity() throws IllegalStateException when the fragment is not
    // attached.
    @JvmStatic
    fun provideLessonContentViewModel(
      module: LessonContentModule,
      fragment: LessonContentFragment,
      provider: Provider<LessonSharedViewModelImpl>,
    ): LessonSharedViewModel = Preconditions.checkNotNullFromProvides(ViewModelProvider(
          fragment.requireActivity(), ActivityScopedViewModelFactory(provider)
        ).get(LessonSharedViewModelImpl::class.java))
  }
}
