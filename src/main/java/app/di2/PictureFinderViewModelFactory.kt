/*
 * Gives the picture finder screen the shared lesson view model. get() looks up the fragment, and
 * the companion method looks up LessonSharedViewModelImpl in a ViewModelProvider owned by the
 * fragment's activity. The instance therefore outlives the fragment. Anything that asks that
 * activity's provider for the same class gets the same object.
 */
package app.di2

import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderFragment
import dagger.internal.Factory
import javax.inject.Provider

class PictureFinderViewModelFactory : Factory<LessonSharedViewModel> {

    private lateinit var module: PictureFinderModule
    private lateinit var fragmentProvider: Provider<PictureFinderFragment>
    private lateinit var providerProvider: Provider<LessonSharedViewModelImpl>

    constructor(
        module: PictureFinderModule,
        fragmentProvider: Provider<PictureFinderFragment>,
        providerProvider: Provider<LessonSharedViewModelImpl>,
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }

    override fun get(): LessonSharedViewModel {
        // The fragment must be attached when this runs, because requireActivity in the companion
        // method throws IllegalStateException when it is not.
        return providePictureFinderViewModel(
            module,
            fragmentProvider.get(),
            providerProvider
        )
    }

    companion object {

        @JvmStatic
        fun providePictureFinderViewModel(
            module: PictureFinderModule,
            fragment: PictureFinderFragment,
            provider: Provider<LessonSharedViewModelImpl>
        ): LessonSharedViewModel {
            // Scoped to the hosting activity
            return MiscUtils.checkProvidesNotNull(
                androidx.lifecycle.ViewModelProvider(
                    fragment.requireActivity(),
                    ViewModelFactoryAdapter(provider)
                )[LessonSharedViewModelImpl::class.java]
            )
        }

    }

}
