package app.di2

import androidx.lifecycle.ViewModelProvider
import app.billing.familyproduct.FamilyProductInfoViewModel
import app.billing.familyproduct.FamilyProductInfoViewModelImpl
import com.belriria.student.feature.billing.family_product_info.FamilyProductInfoFragment

class FamilyProductInfoViewModelFactory : tm.b_2<FamilyProductInfoViewModel> {
  private var module: FamilyProductInfoModule? = null

  private var fragmentProvider: ym.a_2<FamilyProductInfoFragment>? = null

  private var providerProvider: ym.a_2<FamilyProductInfoViewModelImpl>? = null

  override fun get(): FamilyProductInfoViewModel {
    // Fields must be populated before get; a null one throws here.
    return provideFamilyProductInfoViewModel(module!!, fragmentProvider!!.get(), providerProvider!!)
  }

  companion object {
    @JvmStatic
    fun provideFamilyProductInfoViewModel(
        module: FamilyProductInfoModule,
        fragment: FamilyProductInfoFragment,
        provider: ym.a_2<FamilyProductInfoViewModelImpl>
    ): FamilyProductInfoViewModel {
      // A new provider wrapper is built per call, but the store decides whether it is used; an
      // existing instance makes it a no-op.
      val viewModel: FamilyProductInfoViewModel =
          ViewModelProvider(fragment, ViewModelFactory(provider)).get(FamilyProductInfoViewModelImpl::class.java)
      ja.a_2.g(viewModel)
      return viewModel
    }
  }
}
