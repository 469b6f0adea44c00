/*
 * Supplies FillTheGapFragment's own view model, typed as FillTheGapViewModel. get() takes a
 * fragment from its provider and passes the unresolved view-model provider on. provideViewModel
 * wraps it in a ViewModelFactoryAdapterV2 and asks the fragment-owned ViewModelProvider for
 * FillTheGapViewModelImpl, so it reaches the provider only when the fragment's store has no
 * instance yet.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.fillthegap.FillTheGapViewModel
import app.fillthegap.FillTheGapViewModelImpl
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment

class FillTheGapFragmentViewModelProvider : dagger.internal.Factory<FillTheGapViewModel> {
    override fun get(): FillTheGapViewModel {
        // A fresh fragment is requested from fragmentProvider on each call. module travels along
        // unread.
        return provideViewModel(module, fragmentProvider.get(), providerProvider)
    }


    companion object {
        /** Provide viewModel */
        @JvmStatic fun provideViewModel(@Suppress("UNUSED_PARAMETER") module: FillTheGapModule, fragment: FillTheGapFragment, viewModelProvider: javax.inject.Provider<FillTheGapViewModelImpl>): FillTheGapViewModel {

            // Scoped to the fragment, so the view model lives and clears with this fragment rather
            // than the activity.
            val factory = ViewModelFactoryAdapterV2 (viewModelProvider)
            val vm = ViewModelProvider(fragment, factory).get(FillTheGapViewModelImpl
                    ::class.java)
            // The view model is checked before it is returned as the interface type.
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            // vm is FillTheGapViewModelImpl and is returned widened to the FillTheGapViewModel
            // interface.
            return vm
        }
    }


    /**
     * Kept only to be forwarded to provideViewModel, which ignores it.
     */
    private lateinit var module: FillTheGapModule

    private lateinit var fragmentProvider: javax.inject.Provider<FillTheGapFragment>

    private lateinit var providerProvider: javax.inject.Provider<FillTheGapViewModelImpl>

    /**
     * The constructor is the only place these lateinit fields are assigned.
     */
    constructor(
        module: FillTheGapModule,
        fragmentProvider: javax.inject.Provider<FillTheGapFragment>,
        providerProvider: javax.inject.Provider<FillTheGapViewModelImpl>,
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }
}
