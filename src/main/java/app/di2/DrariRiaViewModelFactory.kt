package app.di2

import app.drariria.DrariRiaViewModel
import app.drariria.DrariRiaViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.DrariRiaFragment
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Supplies the lesson menu view model, keyed by DrariRiaViewModelImpl and scoped to the fragment.
 */
class DrariRiaViewModelFactory : Factory<DrariRiaViewModel> {

    /**
     * Both fields must be set before get() is called.
     */
    private lateinit var fragmentProvider: Provider<DrariRiaFragment>
    private lateinit var providerProvider: Provider<DrariRiaViewModelImpl>

    override fun get(): DrariRiaViewModel {
        return provideDrariRiaViewModel(fragmentProvider.get(), providerProvider)
    }

    companion object {

        @JvmStatic
        fun provideDrariRiaViewModel(fragment: DrariRiaFragment, provider: Provider<DrariRiaViewModelImpl>): DrariRiaViewModel {
            // The same fragment yields the same stored instance, so the provider is only consulted
            // on first creation.
            return MiscUtils.checkProvidesNotNull(
                androidx.lifecycle.ViewModelProvider(
                    fragment,
                    ViewModelFactoryAdapterV2(provider)
                )[DrariRiaViewModelImpl::class.java]
            )
        }

    }

}
