/*
 * Supplies WelcomeViewModel to WelcomeFragment, scoped to the fragment, and takes a BillingModule
 * as its module argument. get fetches the fragment and delegates to
 * provideWelcomeProviderViewModel.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.factory.language.WelcomeViewModel
import app.factory.language.WelcomeViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.onboarding.welcome.WelcomeFragment
import dagger.internal.Factory
import javax.inject.Provider

class WelcomeProviderViewModelFactory : Factory<Any> {
  private lateinit var fragmentProvider: Provider<WelcomeFragment>

  private lateinit var module: BillingModule

  private lateinit var providerProvider: Provider<WelcomeViewModelImpl>

  constructor(
    fragmentProvider: Provider<WelcomeFragment>,
    module: BillingModule,
    providerProvider: Provider<WelcomeViewModelImpl>,
  ) {
    this.fragmentProvider = fragmentProvider
    this.module = module
    this.providerProvider = providerProvider
  }

  public override fun `get`(): Any {
    val obj = fragmentProvider.get()
    return provideWelcomeProviderViewModel(module, obj, providerProvider)
  }

  public companion object {
    @JvmStatic
    public fun provideWelcomeProviderViewModel(
      module: BillingModule,
      fragment: WelcomeFragment,
      provider: Provider<WelcomeViewModelImpl>,
    ): WelcomeViewModel {
      // Because the fragment owns the store, this instance lives as long as the fragment's view
      // model store. WelcomeViewModelFactory gives the same fragment an activity-scoped onboarding
      // view model instead.
      val viewModel: WelcomeViewModel =
        ViewModelProvider(fragment, ViewModelFactoryAdapterV2(provider)).get(WelcomeViewModelImpl::class.java)
      MiscUtils.checkProvidesNotNull(viewModel)
      return viewModel
    }
  }
}
