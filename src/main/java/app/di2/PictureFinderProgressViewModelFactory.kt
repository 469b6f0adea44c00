/*
 * Builds the picture finder exercise's own view model for dagger. get() looks up the fragment and
 * passes it, with the uncalled implementation provider, to the companion method. That method looks
 * up PictureFinderViewModelImpl in a ViewModelProvider owned by the fragment. Because the
 * implementation class is the key, the fragment keeps one instance across calls while its view
 * model store lives.
 */
package app.di2

import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderFragment
import app.picturefinder.PictureFinderViewModel
import picturefinder.PictureFinderViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

class PictureFinderProgressViewModelFactory : Factory<PictureFinderViewModel> {

    private lateinit var module: PictureFinderModule
    private lateinit var fragmentProvider: Provider<PictureFinderFragment>
    private lateinit var providerProvider: Provider<PictureFinderViewModelImpl>

    constructor(
        module: PictureFinderModule,
        fragmentProvider: Provider<PictureFinderFragment>,
        providerProvider: Provider<PictureFinderViewModelImpl>,
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }

    override fun get(): PictureFinderViewModel {
        return providePictureFinderProgressViewModel(
            module,
            fragmentProvider.get(),
            providerProvider
        )
    }

    companion object {

        @JvmStatic
        fun providePictureFinderProgressViewModel(
            module: PictureFinderModule,
            fragment: PictureFinderFragment,
            provider: Provider<PictureFinderViewModelImpl>
        ): PictureFinderViewModel {
            // This view model is scoped to the fragment. The shared lesson view model from
            // PictureFinderViewModelFactory lives on the activity instead.
            return MiscUtils.checkProvidesNotNull(
                androidx.lifecycle.ViewModelProvider(
                    fragment,
                    ViewModelFactoryAdapterV2(provider)
                )[PictureFinderViewModelImpl::class.java]
            )
        }

    }

}
