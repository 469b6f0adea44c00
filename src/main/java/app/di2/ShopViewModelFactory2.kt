/*
 * Supplies ShopViewModel to ShopFragment, scoped to the fragment, and takes a SupportModule as its
 * module argument. get fetches the fragment and delegates to provideShopViewModel, so callers of
 * the static method and of get receive the same stored instance.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.util2.MiscUtils
import com.belriria.student.feature.billing.shop.ShopFragment
import dagger.internal.Factory
import javax.inject.Provider
import shop.ShopViewModel
import shop.ShopViewModelImpl

class ShopViewModelFactory2 : Factory<Any> {
  private lateinit var fragmentProvider: Provider<ShopFragment>

  private lateinit var module: SupportModule

  private lateinit var providerProvider: Provider<ShopViewModelImpl>

  constructor(
    fragmentProvider: Provider<ShopFragment>,
    module: SupportModule,
    providerProvider: Provider<ShopViewModelImpl>,
  ) {
    this.fragmentProvider = fragmentProvider
    this.module = module
    this.providerProvider = providerProvider
  }

  public override fun `get`(): Any {
    val obj = fragmentProvider.get()
    return provideShopViewModel(module, obj, providerProvider)
  }

  public companion object {
    @JvmStatic
    public fun provideShopViewModel(
      module: SupportModule,
      fragment: ShopFragment,
      provider: Provider<ShopViewModelImpl>,
    ): ShopViewModel {
      // A new ShopViewModelImpl is created through ViewModelFactoryAdapterV2 only when the
      // fragment's store holds none yet.
      val viewModel: ShopViewModel =
        ViewModelProvider(fragment, ViewModelFactoryAdapterV2(provider)).get(ShopViewModelImpl::class.java)
      MiscUtils.checkProvidesNotNull(viewModel)
      return viewModel
    }
  }
}
