/*
 * Supplies LessonTranscriptFragment's LessonTranscriptViewModel from the fragment's own
 * ViewModelStore: get() resolves the fragment and delegates to
 * provideLessonTranscriptViewModelFromFragment.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.lesson.lesson_transcript.LessonTranscriptFragment
import app.expression3.LessonTranscriptViewModel
import app.expression3.LessonTranscriptViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

    class LessonTranscriptFactory(
        private val module: LessonTranscriptModule,
        private val fragmentProvider: Provider<LessonTranscriptFragment>,
        private val providerProvider: Provider<LessonTranscriptViewModelImpl>,
        ) : Factory<Any> {
        override fun get(): Any {
            return provideLessonTranscriptViewModelFromFragment(
                module,
                fragmentProvider.get(),
                providerProvider
            )
        }

        companion object {
            @JvmStatic
            fun provideLessonTranscriptViewModelFromFragment(
                module: LessonTranscriptModule,
                fragment: LessonTranscriptFragment,
                provider: Provider<LessonTranscriptViewModelImpl>
            ): LessonTranscriptViewModel {
                // LessonTranscriptViewModelFactory resolves the same class from the activity's
                // store instead, so the two paths can return different
                // LessonTranscriptViewModelImpl instances for one fragment; changing a binding
                // between them changes which instance callers share.
                val factory = ViewModelFactoryCopy(provider)
                return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelProvider(fragment, factory)[LessonTranscriptViewModelImpl::class.java])
            }
        }
    }
