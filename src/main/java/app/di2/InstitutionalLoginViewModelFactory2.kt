/*
 * Provides the institutional user view model from the hosting activity's ViewModelProvider rather
 * than the fragment's, so every fragment in that activity that asks for the same class receives
 * one shared instance. get() resolves the login fragment to reach its activity and passes the
 * implementation provider to ViewModelFactoryAdapter unresolved.
 */
package app.di2

import app.auth.InstitutionalUserSharedViewModel
import app.auth.InstitutionalUserSharedViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginFragment
import dagger.internal.Factory
import javax.inject.Provider

class InstitutionalLoginViewModelFactory2 : Factory<InstitutionalUserSharedViewModel> {

    private lateinit var module: InstitutionalLoginModule
    private lateinit var fragmentProvider: Provider<InstitutionalLoginFragment>
    private lateinit var providerProvider: Provider<InstitutionalUserSharedViewModelImpl>

    constructor(
        module: InstitutionalLoginModule,
        fragmentProvider: Provider<InstitutionalLoginFragment>,
        providerProvider: Provider<InstitutionalUserSharedViewModelImpl>,
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }

    /**
     * The fragment must be attached to an activity here, because requireActivity throws
     * IllegalStateException otherwise.
     */
    override fun get(): InstitutionalUserSharedViewModel {
        return provideInstitutionalLoginViewModel(module, fragmentProvider.get(), providerProvider)
    }

    companion object {

        /**
         * The instance lives until the activity's view-model store is cleared, so it can outlast
         * this fragment.
         */
        @JvmStatic
        fun provideInstitutionalLoginViewModel(
            module: InstitutionalLoginModule,
            fragment: InstitutionalLoginFragment,
            provider: Provider<InstitutionalUserSharedViewModelImpl>
        ): InstitutionalUserSharedViewModel {
            // Scoped to the hosting activity
            return MiscUtils.checkProvidesNotNull(
                androidx.lifecycle.ViewModelProvider(
                    fragment.requireActivity(),
                    ViewModelFactoryAdapter(provider)
                )[InstitutionalUserSharedViewModelImpl::class.java]
            )
        }

    }

}
