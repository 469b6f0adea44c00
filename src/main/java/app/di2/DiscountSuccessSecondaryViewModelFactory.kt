/*
 * Gives a DiscountSuccessFragment its own view model. The class imported as
 * DiscountSuccessSecondaryViewModelImpl is fetched from the fragment's ViewModelProvider and
 * returned as DiscountSuccessSecondaryViewModel. The module and both providers are fixed at
 * construction, and every get() hands them to the static provide method.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.billing.discount_success.DiscountSuccessFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import app.billing.discount.DiscountSuccessView as DiscountSuccessSecondaryViewModel
import app.billing.discount.DiscountSuccessViewModel as DiscountSuccessSecondaryViewModelImpl

class DiscountSuccessSecondaryViewModelFactory : Factory<DiscountSuccessSecondaryViewModel> {
  private lateinit var module: DiscountSuccessModule

  private lateinit var fragmentProvider: Provider<DiscountSuccessFragment>

  private lateinit var providerProvider: Provider<DiscountSuccessSecondaryViewModelImpl>

  constructor(
    module: DiscountSuccessModule,
    fragmentProvider: Provider<DiscountSuccessFragment>,
    providerProvider: Provider<DiscountSuccessSecondaryViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): DiscountSuccessSecondaryViewModel =
      provideDiscountSuccessSecondaryViewModel(module, fragmentProvider.get(), providerProvider)

  companion object {
    // Pairs with DiscountSuccessViewModelFactory. The same fragment gets this instance from its
    // own store and a shop view model from its activity's store, so the two live for different
    // spans. A null lookup throws NullPointerException.
    @JvmStatic
    fun provideDiscountSuccessSecondaryViewModel(
      module: DiscountSuccessModule,
      fragment: DiscountSuccessFragment,
      provider: Provider<DiscountSuccessSecondaryViewModelImpl>,
    ): DiscountSuccessSecondaryViewModel =
        Preconditions.checkNotNullFromProvides(ViewModelProvider(fragment,
          FragmentScopedViewModelFactory(provider)).get(DiscountSuccessSecondaryViewModelImpl::class.java))
  }
}
