/*
 * Supplies a FlashCardViewModel stored in the FlashCardFragment's own ViewModelStore. The only
 * constructor sets all the lateinit fields, so get() reads them without checks and resolves the
 * fragment. It then delegates to the static provideViewModel. That method builds a
 * ViewModelProvider over the fragment, with a ViewModelFactoryCopy wrapping the view-model
 * provider.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import dagger.internal.Factory
import flashcard.FlashCardViewModel
import flashcard.FlashCardViewModelImpl
import javax.inject.Provider

class FlashCardViewModelFactory3 : Factory<Any> {
    private lateinit var module: FlashCardModule

    private lateinit var fragmentProvider: Provider<FlashCardFragment>

    private lateinit var providerProvider: Provider<FlashCardViewModelImpl>

    constructor(
        module: FlashCardModule,
        fragmentProvider: Provider<FlashCardFragment>,
        providerProvider: Provider<FlashCardViewModelImpl>,
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }


    override fun get(): Any {
        return provideViewModel(module,fragmentProvider.get(),providerProvider)
    }


    companion object {

        @JvmStatic
        fun provideViewModel(module: FlashCardModule, fragment: FlashCardFragment, provider: Provider<FlashCardViewModelImpl>): FlashCardViewModel {
            // The provider is reached only through the factory, and only when this fragment holds
            // no FlashCardViewModelImpl yet; later calls return the stored one.
            return MiscUtils.checkProvidesNotNull(ViewModelProvider(fragment,ViewModelFactoryCopy(provider))[FlashCardViewModelImpl::class.java])
        }
    }

}
