package app.di2

import com.application.xeropan.R
import app.resources.ResourceProvider
import tm.Factory
import ym.Provider

class TermsAndConditionsPathFactory(
  private val module: AppModule,
  resourceProvider: tm.d_2<ResourceProvider>,
) : Factory<Any> {
  private val resourceProvider: Provider<ResourceProvider> = resourceProvider

  override fun get(): Any {
    // Looked up from string resources on each get(), so it reflects the active configuration.
    return ja.a_2.g(resourceProvider.get().getString(R.string.public_administartion_tac_path))
  }
}
