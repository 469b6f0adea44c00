/*
 * Supplies an OnboardingItemContainerView held by the host activity. get() resolves
 * OnboardingItemContainerFragment, takes its host activity, and fetches
 * OnboardingItemContainerViewModelImpl from the activity's ViewModel store through
 * ViewModelProviderFactory. Because the store belongs to the activity, other injections that reach
 * the same activity receive this instance too, and it outlives any single fragment.
 */
package app.di2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.onboarding.onboarding_item_container.OnboardingItemContainerFragment
import app.onboarding.OnboardingItemContainerView
import app.onboarding.OnboardingItemContainerViewModelImpl

class OnboardingItemContainerViewModelFactory : dagger.internal.Factory<OnboardingItemContainerView> {
  /**
   * Passed through to the provide method together with the fragment and provider.
   */
  private lateinit var module: ImageDescriptorModule

  private lateinit var fragmentProvider: javax.inject.Provider<OnboardingItemContainerFragment>

  private lateinit var providerProvider: javax.inject.Provider<OnboardingItemContainerViewModelImpl>

  constructor(
    module: ImageDescriptorModule,
    fragmentProvider: javax.inject.Provider<OnboardingItemContainerFragment>,
    providerProvider: javax.inject.Provider<OnboardingItemContainerViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): OnboardingItemContainerView {
    return provideOnboardingItemContainerViewModel(
        module,
        fragmentProvider.get(),
        providerProvider
    )
  }

  companion object {
    @JvmStatic
    fun provideOnboardingItemContainerViewModel(
      module: ImageDescriptorModule,
      fragment: OnboardingItemContainerFragment,
      provider: javax.inject.Provider<OnboardingItemContainerViewModelImpl>
    ): OnboardingItemContainerView {
      // Throws IllegalStateException if the fragment is detached, so the lookup has to happen
      // after attachment.
      val activity: FragmentActivity = fragment.requireActivity()
      val viewModel = ViewModelProvider(activity, ViewModelProviderFactory(provider))
          .get(OnboardingItemContainerViewModelImpl::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
