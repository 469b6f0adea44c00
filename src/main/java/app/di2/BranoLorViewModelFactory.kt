/*
 * Supplies the BranoLorView for a BranoLorFragment by looking up BranoLorViewModelImpl in the
 * fragment's own ViewModelStore. get fetches the fragment and hands it to the static
 * createViewModel, and the injected provider builds a new instance only when the store holds none.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.billing.pro_welcome.BranoLorFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import branolor.BranoLorView
import branolor.BranoLorViewModelImpl

class BranoLorViewModelFactory(
    private val fragmentProvider: Provider<BranoLorFragment>,
    private val module: BranoLorModule,
    private val providerProvider: Provider<BranoLorViewModelImpl>
) : Factory<BranoLorView> {
  /**
   * The result lives as long as the fragment's store, not the activity's.
   */
  override fun `get`(): BranoLorView =
      createViewModel(module, fragmentProvider.`get`(), providerProvider)

  public companion object {
    @JvmStatic
    public fun createViewModel(
      module: BranoLorModule,
      fragment: BranoLorFragment,
      provider: Provider<BranoLorViewModelImpl>
    ): BranoLorView = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryCopy(provider as Provider<ViewModel>))
            .get(BranoLorViewModelImpl::class.java))
  }
}
