/*
 * Supplies a PromotionCodeViewModel held in the PromotionCodeFragment's ViewModelStore. The
 * internal constructor limits construction to this module. It fills all three fields, so the !!
 * checks in get() do not fail. get() resolves the fragment when called and delegates to the static
 * provideViewModel.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.promotion.PromotionCodeViewModel
import app.promotion.PromotionCodeViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.settings.promotion_code.PromotionCodeFragment
import dagger.internal.Factory
import javax.inject.Provider

class PromotionCodeViewModelFactory : Factory<Any> {
    private var module: PromotionCodeModule? = null
    private var providerProvider: Provider<PromotionCodeViewModelImpl>? = null
    private var fragmentProvider: Provider<PromotionCodeFragment>? = null

    internal constructor(
        module: PromotionCodeModule,
        providerProvider: Provider<PromotionCodeViewModelImpl>,
        fragmentProvider: Provider<PromotionCodeFragment>,
    ) {
        this.module = module
        this.providerProvider = providerProvider
        this.fragmentProvider = fragmentProvider
    }

    override fun get(): Any {
        return provideViewModel(
            module!!,
            fragmentProvider!!.get(),
            providerProvider!!
        )
    }

    companion object {


        /**
         * Accepts a provider of any ViewModel subtype, yet the lookup key is fixed to
         * PromotionCodeViewModelImpl. The fragment's store thus holds at most one instance under
         * that class, and later calls reuse it through ViewModelFactoryCopy's first result.
         */
        @JvmStatic
        fun provideViewModel(
            module: PromotionCodeModule,
            fragment: PromotionCodeFragment,
            provider: Provider<out androidx.lifecycle.ViewModel>
        ): PromotionCodeViewModel {
            return MiscUtils.checkProvidesNotNull(
                ViewModelProvider(
                    fragment,
                    ViewModelFactoryCopy(provider)
                ).get(PromotionCodeViewModelImpl::class.java)
            )
        }
    }
}
