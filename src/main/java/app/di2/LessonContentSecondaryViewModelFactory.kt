/*
 * Supplies a LessonContentFragment with its own LessonTranscriptViewModel. Each get() resolves the
 * fragment and asks that fragment's ViewModelProvider for LessonTranscriptViewModelImpl, which is
 * created through FragmentScopedViewModelFactory when absent.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonContentFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import app.expression3.LessonTranscriptViewModel
import app.expression3.LessonTranscriptViewModelImpl

class LessonContentSecondaryViewModelFactory : Factory<LessonTranscriptViewModel> {
  private lateinit var module: LessonContentModule

  private lateinit var fragmentProvider: Provider<LessonContentFragment>

  private lateinit var providerProvider: Provider<LessonTranscriptViewModelImpl>

  constructor(
    module: LessonContentModule,
    fragmentProvider: Provider<LessonContentFragment>,
    providerProvider: Provider<LessonTranscriptViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): LessonTranscriptViewModel =
      provideLessonContentSecondaryViewModel(module, fragmentProvider.get(), providerProvider)

  companion object {
    // The fragment owns this instance, so it outlives configuration changes but not the fragment
    // itself. LessonContentViewModelFactory gives the same fragment a lesson view model from the
    // activity's store instead. A null lookup result throws NullPointerException.
    @JvmStatic
    fun provideLessonContentSecondaryViewModel(
      module: LessonContentModule,
      fragment: LessonContentFragment,
      provider: Provider<LessonTranscriptViewModelImpl>,
    ): LessonTranscriptViewModel =
        Preconditions.checkNotNullFromProvides(ViewModelProvider(fragment,
          FragmentScopedViewModelFactory(provider)).get(LessonTranscriptViewModelImpl::class.java))
  }
}
