package app.di2

import com.application.xeropan.R
import app.resources.ResourceProvider
import tm.Factory
import ym.Provider

class PublicAdministrationPathFactory(
  private val module: AppModule,
  resourceProvider: tm.d_2<ResourceProvider>,
) : Factory<Any> {
  private val resourceProvider: Provider<ResourceProvider> = resourceProvider

  override fun get(): Any {
    // Reads the path from string resources on every get(), so it follows the current resource
    // configuration. Changing it only needs the resource entry.
    return ja.a_2.g(resourceProvider.get().getString(R.string.public_administration_pp_path))
  }
}
