/*
 * Supplies ProDetailsViewModel to ProDetailsFragment from the fragment's own view model store. get
 * fetches the fragment and delegates to provideProDetailsViewModel, returning the typed result as
 * Any.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.prodetails.ProDetailsViewModel
import app.prodetails.ProDetailsViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.settings.pro_details.ProDetailsFragment
import dagger.internal.Factory
import javax.inject.Provider

class ProDetailsViewModelFactory : Factory<Any> {
  private lateinit var fragmentProvider: Provider<ProDetailsFragment>

  private lateinit var module: ProDetailsModule

  private lateinit var providerProvider: Provider<ProDetailsViewModelImpl>

  constructor(
    fragmentProvider: Provider<ProDetailsFragment>,
    module: ProDetailsModule,
    providerProvider: Provider<ProDetailsViewModelImpl>,
  ) {
    this.fragmentProvider = fragmentProvider
    this.module = module
    this.providerProvider = providerProvider
  }

  public override fun `get`(): Any {
    val obj = fragmentProvider.get()
    return provideProDetailsViewModel(module, obj, providerProvider)
  }

  public companion object {
    @JvmStatic
    public fun provideProDetailsViewModel(
      module: ProDetailsModule,
      fragment: ProDetailsFragment,
      provider: Provider<ProDetailsViewModelImpl>,
    ): ProDetailsViewModel {
      // ViewModelProvider returns the instance already stored for ProDetailsViewModelImpl in this
      // fragment, so repeated calls and configuration changes keep one object.
      // ViewModelFactoryAdapterV2 is used only when none exists.
      val viewModel: ProDetailsViewModel =
        ViewModelProvider(fragment, ViewModelFactoryAdapterV2(provider)).get(ProDetailsViewModelImpl::class.java)
      MiscUtils.checkProvidesNotNull(viewModel)
      return viewModel
    }
  }
}
