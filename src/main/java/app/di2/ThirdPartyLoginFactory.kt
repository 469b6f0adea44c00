/*
 * Provides the third-party login view model from the ThirdPartyLoginFragment's ViewModelProvider,
 * so it is kept for that fragment across configuration changes and reused by later get() calls.
 * The ExtraModule instance is forwarded with the fragment and the implementation provider to the
 * static provide method.
 */
package app.di2

import app.util2.MiscUtils
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginFragment
import app.login.ThirdPartyLoginViewModel
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

class ThirdPartyLoginFactory : Factory<ThirdPartyLoginViewModel> {

    /**
     * Set once in the constructor, so these lateinit fields are initialised before get() reads
     * them.
     */
    private lateinit var module: ExtraModule
    private lateinit var fragmentProvider: Provider<ThirdPartyLoginFragment>
    private lateinit var providerProvider: Provider<ThirdPartyLoginViewModelImpl>

    constructor(
        module: ExtraModule,
        fragmentProvider: Provider<ThirdPartyLoginFragment>,
        providerProvider: Provider<ThirdPartyLoginViewModelImpl>,
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }

    override fun get(): ThirdPartyLoginViewModel {
        return provideThirdPartyLoginViewModel(
            module,
            fragmentProvider.get(),
            providerProvider
        )
    }

    companion object {

        @JvmStatic
        fun provideThirdPartyLoginViewModel(
            module: ExtraModule,
            fragment: ThirdPartyLoginFragment,
            provider: Provider<ThirdPartyLoginViewModelImpl>
        ): ThirdPartyLoginViewModel {
            // Keyed by ThirdPartyLoginViewModelImpl and returned as ThirdPartyLoginViewModel.
            return MiscUtils.checkProvidesNotNull(
                androidx.lifecycle.ViewModelProvider(
                    fragment,
                    ViewModelFactoryAdapterV2(provider)
                )[ThirdPartyLoginViewModelImpl::class.java]
            )
        }

    }

}
