/*
 * Provides the shared lesson view model from LessonActivity's ViewModelProvider, so the activity
 * and anything that looks up LessonSharedViewModelImpl against the same activity share one
 * instance. MatchThePairsViewModelFactory looks up this class in its fragment's activity, so when
 * that activity is a LessonActivity both receive the same object.
 */
package app.di2

import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity
import dagger.internal.Factory
import javax.inject.Provider

class LessonViewModelFactory : Factory<LessonSharedViewModel> {

    private lateinit var activityProvider: Provider<LessonActivity>
    private lateinit var providerProvider: Provider<LessonSharedViewModelImpl>

    constructor(
        activityProvider: Provider<LessonActivity>,
        providerProvider: Provider<LessonSharedViewModelImpl>,
    ) {
        this.activityProvider = activityProvider
        this.providerProvider = providerProvider
    }

    override fun get(): LessonSharedViewModel {
        // The activity is resolved on each call, and after the first creation the lookup returns
        // the stored instance.
        return provideLessonViewModel(activityProvider.get(), providerProvider)
    }

    companion object {

        @JvmStatic
        fun provideLessonViewModel(
            activity: LessonActivity,
            provider: Provider<LessonSharedViewModelImpl>
        ): LessonSharedViewModel {
            return MiscUtils.checkProvidesNotNull(
                androidx.lifecycle.ViewModelProvider(
                    activity,
                    ViewModelFactoryAdapter(provider)
                )[LessonSharedViewModelImpl::class.java]
            )
        }

    }

}
