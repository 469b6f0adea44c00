/*
 * Supplies LessonTranscriptViewModel scoped to the host activity: get() resolves the fragment and
 * delegates to provideLessonTranscriptViewModel, which looks up LessonTranscriptViewModelImpl in
 * the activity's ViewModelStore, so every fragment in that activity shares one instance.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.lesson.lesson_transcript.LessonTranscriptFragment
import app.expression3.LessonTranscriptViewModel
import app.expression3.LessonTranscriptViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

class LessonTranscriptViewModelFactory(
  private val module: LessonTranscriptModule,
  private val fragmentProvider: Provider<LessonTranscriptFragment>,
  private val providerProvider: Provider<LessonTranscriptViewModelImpl>,
) : Factory<Any> {
  override fun get(): Any {
    return provideLessonTranscriptViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideLessonTranscriptViewModel(
      module: LessonTranscriptModule,
      fragment: LessonTranscriptFragment,
      provider: Provider<LessonTranscriptViewModelImpl>,
    ): LessonTranscriptViewModel {
      // requireActivity() throws IllegalStateException when the fragment is not attached, so this
      // must run after attachment.
      val viewModel: LessonTranscriptViewModel =
          ViewModelProvider(fragment.requireActivity(), ViewModelFactoryCopy(provider))
              .get(LessonTranscriptViewModelImpl::class.java)
      return dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
    }
  }
}
