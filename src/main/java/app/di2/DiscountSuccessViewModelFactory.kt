/*
 * Hands a DiscountSuccessFragment the shop view model held by its host activity.
 * ShopSharedViewModelImpl is fetched from the activity's ViewModelProvider through
 * ViewModelFactoryAdapterV2 and exposed as ShopViewModel.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.billing.discount_success.DiscountSuccessFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import app.shop.ShopSharedViewModelImpl
import app.shop.ShopViewModel

class DiscountSuccessViewModelFactory : Factory<ShopViewModel> {
  private lateinit var module: DiscountSuccessModule

  private lateinit var fragmentProvider: Provider<DiscountSuccessFragment>

  private lateinit var providerProvider: Provider<ShopSharedViewModelImpl>

  constructor(
    module: DiscountSuccessModule,
    fragmentProvider: Provider<DiscountSuccessFragment>,
    providerProvider: Provider<ShopSharedViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): ShopViewModel =
      provideDiscountSuccessViewModel(module, fragmentProvider.get(), providerProvider)

  companion object {
    // The instance is keyed on ShopSharedViewModelImpl in the activity store, so any other code
    // that asks the same activity for that class gets this same object. requireActivity() throws
    // IllegalStateException if the fragment is not attached, and a null result throws
    // NullPointerException.
    @JvmStatic
    fun provideDiscountSuccessViewModel(
      module: DiscountSuccessModule,
      fragment: DiscountSuccessFragment,
      provider: Provider<ShopSharedViewModelImpl>,
    ): ShopViewModel = Preconditions.checkNotNullFromProvides(ViewModelProvider(
          fragment.requireActivity(), ViewModelFactoryAdapterV2(provider)
        ).get(ShopSharedViewModelImpl::class.java))
  }
}
