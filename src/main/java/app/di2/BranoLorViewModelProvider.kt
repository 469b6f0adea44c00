/*
 * Supplies a ShopViewModel for a BranoLorFragment from the activity's ViewModelStore rather than
 * the fragment's. Every fragment in that activity that asks for ShopSharedViewModelImpl gets the
 * same instance, and the injected provider runs only for the first request.
 */
package app.di2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.shop.ShopSharedViewModelImpl
import app.shop.ShopViewModel
import com.belriria.student.feature.billing.pro_welcome.BranoLorFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class BranoLorViewModelProvider(
    private val fragmentProvider: Provider<BranoLorFragment>,
    private val module: BranoLorModule,
    private val providerProvider: Provider<ShopSharedViewModelImpl>
) : Factory<ShopViewModel> {
  override fun `get`(): ShopViewModel =
      createViewModel(module, fragmentProvider.`get`(), providerProvider)

  public companion object {
    // Call only while the fragment is attached, since requireActivity throws IllegalStateException
    // otherwise.
    @JvmStatic
    public fun createViewModel(
      module: BranoLorModule,
      fragment: BranoLorFragment,
      provider: Provider<ShopSharedViewModelImpl>
    ): ShopViewModel {
      // Shared with the hosting activity
      val activity: FragmentActivity = fragment.requireActivity()
      // ViewModelProviderFactory's create matches ViewModelFactoryCopy's: it ignores the requested
      // class and returns the provider's instance.
      return Preconditions.checkNotNullFromProvides(
          ViewModelProvider(activity, ViewModelProviderFactory(provider as Provider<ViewModel>))
              .get(ShopSharedViewModelImpl::class.java))
    }
  }
}
