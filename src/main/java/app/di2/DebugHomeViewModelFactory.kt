/*
 * Looks up the debug home view model in a DebugHomeFragment's ViewModelStore. Both providers come
 * through the constructor, so unlike the var-based factories in this package nothing can be left
 * unset. get() reads the fragment and calls provideViewModel.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.debug.home.DebugHomeFragment
import dagger.internal.Factory
import debughome.DebugHomeView
import debughome.DebugHomeViewModel
import javax.inject.Provider

/**
 * Supplies the debug home view model, scoped to its fragment.
 */
class DebugHomeViewModelFactory(
    private val fragmentProvider: Provider<DebugHomeFragment>,
    private val providerProvider: Provider<DebugHomeViewModel>
) : Factory<DebugHomeView> {
    override fun get(): DebugHomeView {
        return provideViewModel(fragmentProvider.get(), providerProvider)
    }

    companion object {
        /**
         * checkNotNullFromProvides runs inside also, so the DebugHomeViewModel itself is returned,
         * typed as DebugHomeView.
         */
        @JvmStatic
        fun provideViewModel(
            fragment: DebugHomeFragment,
            provider: Provider<DebugHomeViewModel>
        ): DebugHomeView {
            // The fragment is the owner; a new fragment instance gets a fresh model.
            return ViewModelProvider(fragment, ViewModelFactoryAdapterV2(provider))
                .get(DebugHomeViewModel::class.java)
                .also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }
        }
    }
}
