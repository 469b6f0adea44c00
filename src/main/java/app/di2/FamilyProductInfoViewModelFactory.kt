/*
 * Supplies the family-product-info view model by asking AndroidX's ViewModelProvider for a
 * FamilyProductInfoViewModelImpl in the fragment's ViewModelStore. The injected implementation
 * provider, wrapped in ViewModelFactoryAdapterV2, serves as the factory, which ViewModelProvider
 * consults only when that store has no instance of the class yet. Later get() calls for the same
 * fragment therefore return the stored view model.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.billing.familyproduct.FamilyProductInfoViewModel
import app.billing.familyproduct.FamilyProductInfoViewModelImpl
import com.belriria.student.feature.billing.family_product_info.FamilyProductInfoFragment

class FamilyProductInfoViewModelFactory : dagger.internal.Factory<FamilyProductInfoViewModel> {
  /**
   * Only the constructor assigns these private fields, always with non-null values, so the !!
   * checks in get() do not throw.
   */
  private var module: FamilyProductInfoModule? = null

  private var fragmentProvider: javax.inject.Provider<FamilyProductInfoFragment>? = null

  private var providerProvider: javax.inject.Provider<FamilyProductInfoViewModelImpl>? = null

  constructor(
    module: FamilyProductInfoModule,
    fragmentProvider: javax.inject.Provider<FamilyProductInfoFragment>,
    providerProvider: javax.inject.Provider<FamilyProductInfoViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): FamilyProductInfoViewModel {
    return provideFamilyProductInfoViewModel(module!!, fragmentProvider!!.get(), providerProvider!!)
  }

  companion object {
    @JvmStatic
    fun provideFamilyProductInfoViewModel(
        module: FamilyProductInfoModule,
        fragment: FamilyProductInfoFragment,
        provider: javax.inject.Provider<FamilyProductInfoViewModelImpl>
    ): FamilyProductInfoViewModel {
      val viewModel: FamilyProductInfoViewModel =
          ViewModelProvider(fragment, ViewModelFactoryAdapterV2(provider)).get(FamilyProductInfoViewModelImpl::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
