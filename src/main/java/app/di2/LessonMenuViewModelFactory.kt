/*
 * Builds the lesson menu view model for dagger. get() looks up the fragment on each call, then
 * asks a ViewModelProvider owned by that fragment for LessonMenuViewModelImpl. While the
 * fragment's view model store lives, repeated calls return the same instance.
 */
package app.di2

import app.lessonmenu.LessonMenuViewModel
import app.lessonmenu.LessonMenuViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.LessonMenuFragment
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Supplies the lesson menu view model, keyed by LessonMenuViewModelImpl and scoped to the fragment.
 */
class LessonMenuViewModelFactory : Factory<LessonMenuViewModel> {

    private lateinit var fragmentProvider: Provider<LessonMenuFragment>
    private lateinit var providerProvider: Provider<LessonMenuViewModelImpl>

    constructor(
        fragmentProvider: Provider<LessonMenuFragment>,
        providerProvider: Provider<LessonMenuViewModelImpl>,
    ) {
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }

    /**
     * The fragment is looked up when get() runs, so it must exist by then. The implementation
     * provider is passed on without being called.
     */
    override fun get(): LessonMenuViewModel {
        return provideLessonMenuViewModel(fragmentProvider.get(), providerProvider)
    }

    companion object {

        @JvmStatic
        fun provideLessonMenuViewModel(fragment: LessonMenuFragment, provider: Provider<LessonMenuViewModelImpl>): LessonMenuViewModel {
            // The provider itself goes to the adapter, so only the adapter can ask it for a
            // LessonMenuViewModelImpl.
            return MiscUtils.checkProvidesNotNull(
                androidx.lifecycle.ViewModelProvider(
                    fragment,
                    ViewModelFactoryAdapterV2(provider)
                )[LessonMenuViewModelImpl::class.java]
            )
        }

    }

}
