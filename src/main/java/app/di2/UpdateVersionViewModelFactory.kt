/*
 * Supplies UpdateVersionViewModel to UpdateVersionFragment from the fragment's own view model
 * store. get fetches the fragment from its provider and delegates to
 * provideUpdateVersionViewModel, returning the typed view model as Any.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.updateversion.UpdateVersionViewModel
import app.updateversion.UpdateVersionViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.full_screen_blocker.update_version.UpdateVersionFragment
import dagger.internal.Factory
import javax.inject.Provider

class UpdateVersionViewModelFactory : Factory<Any> {
  private lateinit var fragmentProvider: Provider<UpdateVersionFragment>

  private lateinit var module: UpdateVersionModule

  private lateinit var providerProvider: Provider<UpdateVersionViewModelImpl>

  constructor(
    fragmentProvider: Provider<UpdateVersionFragment>,
    module: UpdateVersionModule,
    providerProvider: Provider<UpdateVersionViewModelImpl>,
  ) {
    this.fragmentProvider = fragmentProvider
    this.module = module
    this.providerProvider = providerProvider
  }

  public override fun `get`(): Any {
    val obj = fragmentProvider.get()
    return provideUpdateVersionViewModel(module, obj, providerProvider)
  }

  public companion object {
    @JvmStatic
    public fun provideUpdateVersionViewModel(
      module: UpdateVersionModule,
      fragment: UpdateVersionFragment,
      provider: Provider<UpdateVersionViewModelImpl>,
    ): UpdateVersionViewModel {
      // The first lookup for UpdateVersionViewModelImpl in this fragment creates it through
      // ViewModelFactoryAdapterV2. Later lookups, including after a configuration change, return
      // that stored instance.
      val viewModel: UpdateVersionViewModel =
        ViewModelProvider(fragment, ViewModelFactoryAdapterV2(provider)).get(UpdateVersionViewModelImpl::class.java)
      MiscUtils.checkProvidesNotNull(viewModel)
      return viewModel
    }
  }
}
