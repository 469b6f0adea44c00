/*
 * Factory that yields a LearnView for the learn fragment, backed by LearnViewModelImpl. get passes
 * the current fragment and the view model provider to provideViewModel. That method wraps the
 * provider in ViewModelFactoryAdapterV2 and asks a fragment-scoped ViewModelProvider for the
 * instance. The module argument is never read, and all three fields are lateinit and set by the
 * constructor.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learn.LearnFragment
import dashboard.learn.LearnView
import dashboard.learn.LearnViewModelImpl

class LearnFragmentViewModelProvider : dagger.internal.Factory<LearnView> {
    override fun get(): LearnView {
        return provideViewModel(module, fragmentProvider.get(), providerProvider)
    }


    companion object {
        /** Provide viewModel */
        @JvmStatic
        fun provideViewModel(@Suppress("UNUSED_PARAMETER") module: EmptyProviderModule, fragment: LearnFragment, viewModelProvider: javax.inject.Provider<LearnViewModelImpl>): LearnView {

            val factory = ViewModelFactoryAdapterV2 (viewModelProvider)
            // Stored in the fragment's own ViewModelStore, so it is cleared along with that
            // fragment. The factory is consulted only when no instance exists yet.
            val vm = ViewModelProvider(fragment, factory).get(LearnViewModelImpl
                    ::class.java)
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            return vm
        }
    }


    private lateinit var module: EmptyProviderModule

    private lateinit var fragmentProvider: javax.inject.Provider<LearnFragment>

    private lateinit var providerProvider: javax.inject.Provider<LearnViewModelImpl>

    constructor(
        module: EmptyProviderModule,
        fragmentProvider: javax.inject.Provider<LearnFragment>,
        providerProvider: javax.inject.Provider<LearnViewModelImpl>,
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }
}
