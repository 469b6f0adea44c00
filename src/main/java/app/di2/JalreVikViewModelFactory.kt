package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.debug.home.JalreVikFragment
import dagger.internal.Factory
import jalrevik.JalreVikView
import jalrevik.JalreVikViewModel
import javax.inject.Provider

/**
 * Supplies the debug home view model, scoped to its fragment.
 */
class JalreVikViewModelFactory(
    private val fragmentProvider: Provider<JalreVikFragment>,
    private val providerProvider: Provider<JalreVikViewModel>
) : Factory<JalreVikView> {
    override fun get(): JalreVikView {
        return provideViewModel(fragmentProvider.get(), providerProvider)
    }

    companion object {
        @JvmStatic
        fun provideViewModel(
            fragment: JalreVikFragment,
            provider: Provider<JalreVikViewModel>
        ): JalreVikView {
            // The fragment is the owner; a new fragment instance gets a fresh model.
            return ViewModelProvider(fragment, ViewModelFactoryAdapterV2(provider))
                .get(JalreVikViewModel::class.java)
                .also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }
        }
    }
}
