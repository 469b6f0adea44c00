/*
 * Factory that yields the dashboard view model as a DashboardView for the learn fragment. get
 * passes the current fragment and the view model provider to provideViewModel. That method wraps
 * the provider in ViewModelFactoryAdapter, not the V2 adapter the other view model factories here
 * use, and looks up DashboardViewModelImpl. The module argument is never read.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.dashboard.viewmodel.DashboardView
import app.dashboard.viewmodel.DashboardViewModelImpl
import com.belriria.student.feature.dashboard.learn.LearnFragment

class LearnActivityViewModelProvider : dagger.internal.Factory<DashboardView> {
    override fun get(): DashboardView {
        return provideViewModel(module, fragmentProvider.get(), providerProvider)
    }


    companion object {
        /** Provide viewModel */
        @JvmStatic
        fun provideViewModel(@Suppress("UNUSED_PARAMETER") module: EmptyProviderModule, fragment: LearnFragment, viewModelProvider: javax.inject.Provider<DashboardViewModelImpl>): DashboardView {

            val factory = ViewModelFactoryAdapter (viewModelProvider)
            // Scoped to the hosting activity, not the fragment, so every fragment of that activity
            // that asks for DashboardViewModelImpl shares one instance. requireActivity throws if
            // the fragment is not attached.
            val vm = ViewModelProvider(fragment.requireActivity(), factory).get(DashboardViewModelImpl
                    ::class.java)
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            return vm
        }
    }


    private lateinit var module: EmptyProviderModule

    private lateinit var fragmentProvider: javax.inject.Provider<LearnFragment>

    private lateinit var providerProvider: javax.inject.Provider<DashboardViewModelImpl>

    constructor(
        module: EmptyProviderModule,
        fragmentProvider: javax.inject.Provider<LearnFragment>,
        providerProvider: javax.inject.Provider<DashboardViewModelImpl>,
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }
}
