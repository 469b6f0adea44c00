/*
 * Supplies the shared lesson view model to a LessonTranscriptFragment. get() reads the fragment
 * and forwards it with the module and provider held from the constructor.
 * provideLessonSharedViewModel looks up LessonSharedViewModelImpl in the host activity's store
 * through ActivityScopedViewModelFactory and returns it after checkNotNullFromProvides.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl
import com.belriria.student.feature.dashboard.learning.lesson.lesson_transcript.LessonTranscriptFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The lesson's shared view model for the transcript sheet: the activity's instance, so the sheet
 * sees the same lesson as the screens behind it.
 */
class LessonTranscriptSharedViewModelFactory(
    private val module: LessonTranscriptModule,
    private val fragmentProvider: Provider<LessonTranscriptFragment>,
    private val providerProvider: Provider<LessonSharedViewModelImpl>,
) : Factory<LessonSharedViewModel> {
    override fun get(): LessonSharedViewModel =
        provideLessonSharedViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        // requireActivity() throws IllegalStateException if the fragment is detached. Within one
        // activity, this key yields a single instance for every fragment that asks.
        @JvmStatic
        fun provideLessonSharedViewModel(
            module: LessonTranscriptModule,
            fragment: LessonTranscriptFragment,
            provider: Provider<LessonSharedViewModelImpl>,
        ): LessonSharedViewModel = Preconditions.checkNotNullFromProvides(
            ViewModelProvider(fragment.requireActivity(), ActivityScopedViewModelFactory(provider))
                .get(LessonSharedViewModelImpl::class.java)
        )
    }
}
