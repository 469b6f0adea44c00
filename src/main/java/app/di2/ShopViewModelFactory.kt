/*
 * Supplies the ShopViewModel for the shop activity from the activity's ViewModelStore. get()
 * resolves the activity, and the static helper looks up ShopSharedViewModelImpl through
 * ViewModelProviderFactory. Every request made with the same activity therefore returns one
 * instance, and the injected provider is used only when the store holds none.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.util2.MiscUtils
import com.belriria.student.feature.billing.parent.ShopActivity
import dagger.internal.Factory
import javax.inject.Provider
import app.shop.ShopViewModel
import app.shop.ShopSharedViewModelImpl

class ShopViewModelFactory : Factory<Any> {
  private lateinit var activityProvider: Provider<ShopActivity>

  private lateinit var providerProvider: Provider<ShopSharedViewModelImpl>

  constructor(
    activityProvider: Provider<ShopActivity>,
    providerProvider: Provider<ShopSharedViewModelImpl>,
  ) {
    this.activityProvider = activityProvider
    this.providerProvider = providerProvider
  }

  override fun get(): Any {
    return provideShopViewModel(activityProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideShopViewModel(activity: ShopActivity,
        provider: Provider<ShopSharedViewModelImpl>): ShopViewModel =
        MiscUtils.checkProvidesNotNull(ViewModelProvider(activity, ViewModelProviderFactory(provider)).get(ShopSharedViewModelImpl::class.java))
  }
}
