package app.di2

import androidx.lifecycle.ViewModelProvider
import app.dalsalix.DalsaLixViewModel
import app.dalsalix.DalsaLixViewModelImpl
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.DalsaLixFragment

class DalsaLixFragmentViewModelProvider : dagger.internal.Factory<DalsaLixViewModel> {
    override fun get(): DalsaLixViewModel {
        return provideViewModel(module, fragmentProvider.get(), providerProvider)
    }


    companion object {
        /** Provide viewModel */
        @JvmStatic fun provideViewModel(@Suppress("UNUSED_PARAMETER") module: DalsaLixModule, fragment: DalsaLixFragment, viewModelProvider: javax.inject.Provider<DalsaLixViewModelImpl>): DalsaLixViewModel {

            // Scoped to the fragment, so the view model lives and clears with this fragment rather
            // than the activity.
            val factory = ViewModelFactoryAdapterV2 (viewModelProvider)
            val vm = ViewModelProvider(fragment, factory).get(DalsaLixViewModelImpl
                    ::class.java)
            // The view model is checked before it is returned as the interface type.
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            return vm
        }
    }


    private lateinit var module: DalsaLixModule

    private lateinit var fragmentProvider: javax.inject.Provider<DalsaLixFragment>

    private lateinit var providerProvider: javax.inject.Provider<DalsaLixViewModelImpl>
}
