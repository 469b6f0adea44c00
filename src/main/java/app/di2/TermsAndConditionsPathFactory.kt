/*
 * Provides the string resource public_administartion_tac_path, resolved through ResourceProvider
 * on each get(); a null result throws NullPointerException.
 */
package app.di2

import modules.AppModule
import com.application.xeropan.R
import app.localization.ResourceProvider
import dagger.internal.Factory
import javax.inject.Provider

class TermsAndConditionsPathFactory(
  private val module: AppModule,
  resourceProvider: dagger.internal.Provider<ResourceProvider>,
) : Factory<Any> {
  /**
   * Kept as javax.inject.Provider; the injected dagger.internal.Provider is assignable to it.
   */
  private val resourceProvider: Provider<ResourceProvider> = resourceProvider

  override fun get(): Any {
    return dagger.internal.Preconditions.checkNotNullFromProvides(resourceProvider.get().getString(R.string.public_administartion_tac_path))
  }
}
