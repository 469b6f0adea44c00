/*
 * Supplies the onboarding view model to WelcomeFragment, scoped to the host activity, so every
 * lookup of OnboardingViewModelImpl against the same activity gets one instance. get fetches the
 * fragment and delegates to provideWelcomeViewModel.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.util2.MiscUtils
import com.belriria.student.feature.onboarding.OnboardingViewModelImpl
import com.belriria.student.feature.onboarding.welcome.WelcomeFragment
import dagger.internal.Factory
import javax.inject.Provider
import onboarding.OnboardingView

class WelcomeViewModelFactory : Factory<Any> {
  private lateinit var fragmentProvider: Provider<WelcomeFragment>

  private lateinit var module: BillingModule

  private lateinit var providerProvider: Provider<OnboardingViewModelImpl>

  constructor(
    fragmentProvider: Provider<WelcomeFragment>,
    module: BillingModule,
    providerProvider: Provider<OnboardingViewModelImpl>,
  ) {
    this.fragmentProvider = fragmentProvider
    this.module = module
    this.providerProvider = providerProvider
  }

  public override fun `get`(): Any {
    val obj = fragmentProvider.get()
    return provideWelcomeViewModel(module, obj, providerProvider)
  }

  public companion object {
    @JvmStatic
    public fun provideWelcomeViewModel(
      module: BillingModule,
      fragment: WelcomeFragment,
      provider: Provider<OnboardingViewModelImpl>,
    ): OnboardingView {
      // requireActivity throws IllegalStateException if the fragment is not attached.
      // ViewModelFactoryAdapter, not the V2 adapter used by the fragment-scoped factories, builds
      // the instance on the first lookup.
      val activity = fragment.requireActivity()
      val viewModel: OnboardingView =
        ViewModelProvider(activity, ViewModelFactoryAdapter(provider)).get(OnboardingViewModelImpl::class.java)
      MiscUtils.checkProvidesNotNull(viewModel)
      return viewModel
    }
  }
}
