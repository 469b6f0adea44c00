/*
 * Returns the lesson result summary view model kept in the summary fragment's ViewModelProvider,
 * which calls ViewModelFactoryAdapterV2 only on the first request for that fragment. It takes no
 * module argument, so get() needs just the fragment and the implementation provider.
 */
package app.di2

import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryFragment
import dagger.internal.Factory
import app.di.lesson.LessonResultSummaryContract
import app.di.lesson.LessonResultSummaryViewModelImpl
import javax.inject.Provider

class LessonResultSummaryViewModelFactory : Factory<LessonResultSummaryContract> {

    private lateinit var fragmentProvider: Provider<LessonResultSummaryFragment>
    private lateinit var providerProvider: Provider<LessonResultSummaryViewModelImpl>

    constructor(
        fragmentProvider: Provider<LessonResultSummaryFragment>,
        providerProvider: Provider<LessonResultSummaryViewModelImpl>,
    ) {
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }

    override fun get(): LessonResultSummaryContract {
        // The fragment is resolved now, while the implementation provider is forwarded without
        // calling get() here.
        return provideLessonResultSummaryViewModel(fragmentProvider.get(), providerProvider)
    }

    companion object {

        @JvmStatic
        fun provideLessonResultSummaryViewModel(
            fragment: LessonResultSummaryFragment,
            provider: Provider<LessonResultSummaryViewModelImpl>
        ): LessonResultSummaryContract {
            // The implementation class is the lookup key, and the result is exposed as
            // LessonResultSummaryContract.
            return MiscUtils.checkProvidesNotNull(
                androidx.lifecycle.ViewModelProvider(
                    fragment,
                    ViewModelFactoryAdapterV2(provider)
                )[LessonResultSummaryViewModelImpl::class.java]
            )
        }

    }

}
