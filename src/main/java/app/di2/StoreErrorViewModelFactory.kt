/*
 * Supplies the store-error presenter for a StoreErrorFragment from its host activity. The class
 * imported as StoreErrorViewModel is fetched from the activity's ViewModelProvider through
 * ActivityScopedViewModelFactory and returned as StoreErrorPresenter.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.billing.store_error.StoreErrorFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import app.billing.storeerror.StoreErrorPresenter
import app.storeerror.StoreErrorViewModelImpl as StoreErrorViewModel

class StoreErrorViewModelFactory : Factory<StoreErrorPresenter> {
  private lateinit var module: StoreErrorModule

  private lateinit var fragmentProvider: Provider<StoreErrorFragment>

  private lateinit var providerProvider: Provider<StoreErrorViewModel>

  constructor(
    module: StoreErrorModule,
    fragmentProvider: Provider<StoreErrorFragment>,
    providerProvider: Provider<StoreErrorViewModel>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): StoreErrorPresenter =
      provideStoreErrorViewModel(module, fragmentProvider.get(), providerProvider)

  companion object {
    // The activity owns the instance, so it outlives any one StoreErrorFragment and is shared by
    // every fragment of that activity that calls this. requireActivity() throws
    // IllegalStateException if the fragment is detached.
    @JvmStatic
    fun provideStoreErrorViewModel(
      module: StoreErrorModule,
      fragment: StoreErrorFragment,
      provider: Provider<StoreErrorViewModel>,
    ): StoreErrorPresenter = Preconditions.checkNotNullFromProvides(ViewModelProvider(fragment.requireActivity(), ActivityScopedViewModelFactory(provider)).get(StoreErrorViewModel::class.java))
  }
}
