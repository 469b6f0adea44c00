/*
 * Supplies the offboarding view model for DktOffboardingFragment, typed as its OffboardingView
 * interface. get() reads the three nullable fields with !!, takes a fragment from fragmentProvider
 * and hands the view-model provider itself to provideViewModel. That method asks a fragment-owned
 * ViewModelProvider for DktOffboardingViewModelImpl.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.util2.MiscUtils
import com.belriria.student.feature.institutional_user.dkt_offboarding.DktOffboardingFragment
import dagger.internal.Factory
import dktoffboarding.DktOffboardingViewModelImpl
import dktoffboarding.OffboardingView
import javax.inject.Provider

/**
 * Provides the offboarding view model scoped to the fragment, alongside the activity-scoped
 * institutional view model for the same fragment.
 */
class DktOffboardingSecondaryViewModelFactory : Factory<Any> {
    private var fragmentProvider: Provider<DktOffboardingFragment>? = null
    /**
     * Held only to be forwarded; provideViewModel never reads it.
     */
    private var module: DktOffboardingModule? = null
    private var providerProvider: Provider<DktOffboardingViewModelImpl>? = null

    constructor(
        fragmentProvider: Provider<DktOffboardingFragment>,
        module: DktOffboardingModule,
        providerProvider: Provider<DktOffboardingViewModelImpl>,
    ) {
        this.fragmentProvider = fragmentProvider
        this.module = module
        this.providerProvider = providerProvider
    }


    /**
     * fragmentProvider.get() runs on each call, while providerProvider is passed unresolved, so a
     * new view model is built only when the fragment's store has none yet.
     */
    override fun get(): Any {
        return provideViewModel(
            module!!,
            fragmentProvider!!.get(),
            providerProvider!!
        )
    }

    companion object {


        @JvmStatic
        fun provideViewModel(
            module: DktOffboardingModule,
            fragment: DktOffboardingFragment,
            provider: Provider<DktOffboardingViewModelImpl>
        ): OffboardingView {
            // Fragment scope: the instance is cleared with this fragment, unlike the shared
            // activity-level one.
            return MiscUtils.checkProvidesNotNull(
                ViewModelProvider(
                    fragment,
                    ViewModelFactoryCopy(provider)
                ).get(DktOffboardingViewModelImpl::class.java)
            )
        }
    }
}
