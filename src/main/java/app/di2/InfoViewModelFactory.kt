/*
 * Provides InfoViewModel by fetching InfoViewModelImpl from the InfoFragment's ViewModelProvider,
 * which keeps one instance per fragment and calls ViewModelFactoryAdapterV2 only when none is
 * stored. The module is forwarded to the provide method together with the fragment and the
 * implementation provider.
 */
package app.di2

import app.factory.crashlytics.InfoViewModel
import app.factory.crashlytics.InfoViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.billing.info.InfoFragment
import dagger.internal.Factory
import javax.inject.Provider

class InfoViewModelFactory : Factory<InfoViewModel> {

    private lateinit var module: InfoModule
    private lateinit var fragmentProvider: Provider<InfoFragment>
    private lateinit var providerProvider: Provider<InfoViewModelImpl>

    constructor(
        module: InfoModule,
        fragmentProvider: Provider<InfoFragment>,
        providerProvider: Provider<InfoViewModelImpl>,
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }

    override fun get(): InfoViewModel {
        // The fragment is resolved here, so it must already be attached, or reading its view-model
        // store throws.
        return provideInfoViewModel(module, fragmentProvider.get(), providerProvider)
    }

    companion object {

        @JvmStatic
        fun provideInfoViewModel(
            module: InfoModule,
            fragment: InfoFragment,
            provider: Provider<InfoViewModelImpl>
        ): InfoViewModel {
            return MiscUtils.checkProvidesNotNull(
                androidx.lifecycle.ViewModelProvider(
                    fragment,
                    ViewModelFactoryAdapterV2(provider)
                )[InfoViewModelImpl::class.java]
            )
        }

    }

}
