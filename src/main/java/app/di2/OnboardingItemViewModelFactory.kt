/*
 * Supplies the onboarding container view model to OnboardingItemFragment, looked up in the host
 * activity's ViewModelStore so every item fragment of one activity shares a single
 * OnboardingItemContainerViewModelImpl. get() resolves the fragment and delegates to
 * provideOnboardingItemViewModel; the provider is wrapped in ViewModelProviderFactory rather than
 * ViewModelFactoryCopy.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemFragment
import app.onboarding.OnboardingItemContainerView
import app.onboarding.OnboardingItemContainerViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

    class OnboardingItemViewModelFactory(
        private val module: SpareModule,
        private val fragmentProvider: Provider<OnboardingItemFragment>,
        private val providerProvider: Provider<OnboardingItemContainerViewModelImpl>,

        ) :
        Factory<Any> {
        override fun get(): Any {
            return Companion.provideOnboardingItemViewModel(
                module,
                fragmentProvider.get(),
                providerProvider
            )
        }

        companion object {
            @JvmStatic
            fun provideOnboardingItemViewModel(
                module: SpareModule,
                fragment: OnboardingItemFragment,
                provider: Provider<OnboardingItemContainerViewModelImpl>
            ): OnboardingItemContainerView {
                val factory = ViewModelProviderFactory(provider)
                // requireActivity() throws IllegalStateException if the fragment is detached; the
                // first fragment to ask creates the instance and later ones receive it from the
                // store.
                val viewModel =
                    ViewModelProvider(fragment.requireActivity(), factory).get(
                        OnboardingItemContainerViewModelImpl::class.java
                    )
                return dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
            }
        }
    }
