/*
 * Supplies StoryIntroViewModel as a StoryIntroViewModelImpl kept in the StoryIntroFragment's
 * store; get() resolves the fragment and delegates to the static provideViewModel.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.onboarding.story_intro.StoryIntroFragment
import dagger.internal.Factory
import javax.inject.Provider
import preferences.StoryIntroViewModel
import preferences.StoryIntroViewModelImpl

class StoryIntroViewModelFactory2(
    private val module: StoryIntroModule,
    private val fragmentProvider: Provider<StoryIntroFragment>,
    private val providerProvider: Provider<StoryIntroViewModelImpl>
) : Factory<StoryIntroViewModel> {
    override fun get(): StoryIntroViewModel =
        provideViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        @JvmStatic
        fun provideViewModel(
            module: StoryIntroModule,
            fragment: StoryIntroFragment,
            provider: Provider<StoryIntroViewModelImpl>
        ): StoryIntroViewModel {
            // With fragment scope, the instance lives as long as the fragment's ViewModelStore,
            // and the provider runs only when no stored instance of this class exists.
            return ViewModelProvider(fragment, ViewModelFactoryAdapterV2(provider)).get(StoryIntroViewModelImpl::class.java)
                .also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }
        }
    }
}
