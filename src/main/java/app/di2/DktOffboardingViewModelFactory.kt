/*
 * Supplies the InstitutionalUserSharedViewModel to a DktOffboardingFragment from the host
 * activity's ViewModelStore. The fragment thus shares one instance with any other lookup of
 * InstitutionalUserSharedViewModelImpl on that activity. get() resolves the fragment at call time
 * and forwards it, the module and the unresolved provider to the static provideViewModel.
 * ViewModelProviderFactory wraps the provider and is used only if the activity store has no
 * instance yet.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.auth.InstitutionalUserSharedViewModel
import app.auth.InstitutionalUserSharedViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.institutional_user.dkt_offboarding.DktOffboardingFragment
import dagger.internal.Factory
import javax.inject.Provider

class DktOffboardingViewModelFactory : Factory<Any> {
    private var fragmentProvider: Provider<DktOffboardingFragment>? = null
    private var module: DktOffboardingModule? = null
    private var providerProvider: Provider<InstitutionalUserSharedViewModelImpl>? = null

    /**
     * Parameter order here is fragment, module, provider, unlike provideViewModel's module,
     * fragment, provider. All three fields are set, so the !! checks in get() hold.
     */
    constructor(
        fragmentProvider: Provider<DktOffboardingFragment>,
        module: DktOffboardingModule,
        providerProvider: Provider<InstitutionalUserSharedViewModelImpl>,
    ) {
        this.fragmentProvider = fragmentProvider
        this.module = module
        this.providerProvider = providerProvider
    }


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
            provider: Provider<InstitutionalUserSharedViewModelImpl>
        ): InstitutionalUserSharedViewModel {
            // requireActivity() throws IllegalStateException before the fragment is attached or
            // after it is detached.
            return MiscUtils.checkProvidesNotNull(
                ViewModelProvider(
                    fragment.requireActivity(),
                    ViewModelProviderFactory(provider)
                ).get(InstitutionalUserSharedViewModelImpl::class.java)
            )
        }
    }
}
