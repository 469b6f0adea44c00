/*
 * Supplies a BlanksViewModel kept in its BlanksFragment's own ViewModelStore, so it lives as long
 * as that fragment's store. get() resolves the fragment from its provider when called. It then
 * hands the fragment, the module and the unresolved view-model provider to the static
 * provideViewModel. @JvmStatic also exposes that method to Java callers as a plain static method.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.blanks.BlanksViewModel
import app.blanks.BlanksViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment
import dagger.internal.Factory
import javax.inject.Provider

class BlanksPracticeViewModelFactory : Factory<Any> {
    private var module: BlanksModule? = null
    private var providerProvider: Provider<BlanksViewModelImpl>? = null
    private var fragmentProvider: Provider<BlanksFragment>? = null

    /**
     * This is the only constructor and it fills all three nullable fields, so the !! checks in
     * get() cannot fail on an instance built here.
     */
    constructor(
        module: BlanksModule,
        providerProvider: Provider<BlanksViewModelImpl>,
        fragmentProvider: Provider<BlanksFragment>,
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
            module: BlanksModule,
            fragment: BlanksFragment,
            provider: Provider<BlanksViewModelImpl>
        ): BlanksViewModel {
            // The provider is reached only through ViewModelFactoryCopy, which ViewModelProvider
            // calls only when the fragment's store lacks a BlanksViewModelImpl. An existing
            // instance is therefore reused across calls.
            return MiscUtils.checkProvidesNotNull(
                ViewModelProvider(
                    fragment,
                    ViewModelFactoryCopy(provider)
                ).get(BlanksViewModelImpl::class.java)
            )
        }
    }
}
