/*
 * Supplies a FlashCardsPagerViewModel kept in the FlashCardsPagerFragment's ViewModelStore. get()
 * resolves the fragment from its provider on each call. It hands the fragment, the module and the
 * view-model provider to the static provideViewModel. That method looks up
 * FlashCardsPagerViewModelImpl through a ViewModelProvider and a ViewModelFactoryCopy wrapping the
 * provider.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerFragment
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModel
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

class FlashCardsPagerViewModelFactory2 : Factory<Any> {
    private var module: FlashCardsPagerModule? = null
    private var providerProvider: Provider<FlashCardsPagerViewModelImpl>? = null
    private var fragmentProvider: Provider<FlashCardsPagerFragment>? = null

    /**
     * Constructor order is module, view-model provider, fragment provider. Assigning every field
     * here keeps the !! in get() from failing.
     */
    constructor(
        module: FlashCardsPagerModule,
        providerProvider: Provider<FlashCardsPagerViewModelImpl>,
        fragmentProvider: Provider<FlashCardsPagerFragment>,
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


        @JvmStatic
        fun provideViewModel(
            module: FlashCardsPagerModule,
            fragment: FlashCardsPagerFragment,
            provider: Provider<FlashCardsPagerViewModelImpl>
        ): FlashCardsPagerViewModel {
            // Scoped to the fragment, not its activity: two pager fragments each get their own
            // view model. Repeated calls for one fragment yield the same instance until that
            // fragment's store is cleared.
            return MiscUtils.checkProvidesNotNull(
                ViewModelProvider(
                    fragment,
                    ViewModelFactoryCopy(provider)
                ).get(FlashCardsPagerViewModelImpl::class.java)
            )
        }
    }
}
