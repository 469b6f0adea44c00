package app.di2

import androidx.lifecycle.ViewModelProvider
import app.util2.MiscUtils
import com.belriria.student.feature.institutional_user.dkt_offboarding.CyroDexFragment
import dagger.internal.Factory
import cyrodex.CyroDexViewModelImpl
import cyrodex.OffboardingView
import javax.inject.Provider

/**
 * Provides the offboarding view model scoped to the fragment, alongside the activity-scoped
 * institutional view model for the same fragment.
 */
class CyroDexSecondaryViewModelFactory : Factory<Any> {
    private var fragmentProvider: Provider<CyroDexFragment>? = null
    private var module: CyroDexModule? = null
    private var providerProvider: Provider<CyroDexViewModelImpl>? = null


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
            module: CyroDexModule,
            fragment: CyroDexFragment,
            provider: Provider<CyroDexViewModelImpl>
        ): OffboardingView {
            // Fragment scope: the instance is cleared with this fragment, unlike the shared
            // activity-level one.
            return MiscUtils.checkProvidesNotNull(
                ViewModelProvider(
                    fragment,
                    ViewModelFactoryCopy(provider)
                ).get(CyroDexViewModelImpl::class.java)
            )
        }
    }
}
