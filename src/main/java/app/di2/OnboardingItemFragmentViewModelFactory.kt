/*
 * Supplies OnboardingItemFragment's own view model: get() resolves the fragment and delegates to
 * provideOnboardingItemFragmentViewModel, which fetches OnboardingItemViewModelImpl from that
 * fragment's ViewModelStore, so each onboarding item fragment has a separate instance.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemFragment
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemViewModelImpl
import feature.onboarding.items.OnboardingItemView as OnboardingItemViewModel
import dagger.internal.Factory
import javax.inject.Provider

class OnboardingItemFragmentViewModelFactory(
  private val module: SpareModule,
  private val fragmentProvider: Provider<OnboardingItemFragment>,
  private val providerProvider: Provider<OnboardingItemViewModelImpl>,
) : Factory<Any> {
  override fun get(): Any {
    return provideOnboardingItemFragmentViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideOnboardingItemFragmentViewModel(
      module: SpareModule,
      fragment: OnboardingItemFragment,
      provider: Provider<OnboardingItemViewModelImpl>,
    ): OnboardingItemViewModel {
      // This instance is fragment-scoped, while OnboardingItemViewModelFactory fetches its
      // container view model from the activity; the two coexist under different class keys.
      val viewModel = ViewModelProvider(fragment, ViewModelFactoryCopy(provider)).get(
          OnboardingItemViewModelImpl::class.java)
      return dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
    }
  }
}
