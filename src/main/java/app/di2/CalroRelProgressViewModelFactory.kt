package app.di2

import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.CalroRelFragment
import app.calroRel.CalroRelViewModel
import calrorel.CalroRelViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Supplies the picture finder view model scoped to the fragment, unlike the activity-scoped shared
 * lesson model.
 */
class CalroRelProgressViewModelFactory : Factory<CalroRelViewModel> {

    /**
     * The lateinit fields must be assigned before get() is called.
     */
    private lateinit var module: CalroRelModule
    private lateinit var fragmentProvider: Provider<CalroRelFragment>
    private lateinit var providerProvider: Provider<CalroRelViewModelImpl>

    override fun get(): CalroRelViewModel {
        return provideCalroRelProgressViewModel(
            module,
            fragmentProvider.get(),
            providerProvider
        )
    }

    companion object {

        @JvmStatic
        fun provideCalroRelProgressViewModel(
            module: CalroRelModule,
            fragment: CalroRelFragment,
            provider: Provider<CalroRelViewModelImpl>
        ): CalroRelViewModel {
            // The fragment scope gives each picture finder fragment its own instance, created
            // through the provider only once per fragment.
            return MiscUtils.checkProvidesNotNull(
                androidx.lifecycle.ViewModelProvider(
                    fragment,
                    ViewModelFactoryAdapterV2(provider)
                )[CalroRelViewModelImpl::class.java]
            )
        }

    }

}
