/*
 * Supplies the OnboardingItemContainerView to a StoryIntroFragment from the hosting activity's
 * ViewModelStore. It is shared with any other lookup of OnboardingItemContainerViewModelImpl on
 * that activity. The only constructor sets every lateinit field. get() resolves the fragment when
 * called and passes it to the static provideViewModel, which wraps the provider in
 * ViewModelProviderFactory.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.onboarding.OnboardingItemContainerView
import app.onboarding.OnboardingItemContainerViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.onboarding.story_intro.StoryIntroFragment
import dagger.internal.Factory
import javax.inject.Provider

class StoryIntroViewModelFactory : Factory<Any> {

    private lateinit var module: StoryIntroModule

    private lateinit var fragmentProvider: Provider<StoryIntroFragment>

    private lateinit var providerProvider: Provider<OnboardingItemContainerViewModelImpl>

    constructor(
        module: StoryIntroModule,
        fragmentProvider: Provider<StoryIntroFragment>,
        providerProvider: Provider<OnboardingItemContainerViewModelImpl>,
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
        fun provideViewModel(module: StoryIntroModule, fragment: StoryIntroFragment, provider: Provider<OnboardingItemContainerViewModelImpl>): OnboardingItemContainerView {
            // requireActivity() throws IllegalStateException if the fragment is not attached when
            // get() runs; the provider is only called when the activity has no stored instance
            // yet.
            return MiscUtils.checkProvidesNotNull(ViewModelProvider(fragment.requireActivity(),ViewModelProviderFactory(provider)).get(OnboardingItemContainerViewModelImpl::class.java))
        }
    }
}
