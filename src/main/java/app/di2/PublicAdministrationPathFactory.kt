/*
 * Provides the string resource public_administration_pp_path, read through ResourceProvider each
 * time get() is called.
 */
package app.di2

import modules.AppModule
import com.application.xeropan.R
import app.localization.ResourceProvider
import dagger.internal.Factory
import javax.inject.Provider

class PublicAdministrationPathFactory(
  private val module: AppModule,
  resourceProvider: dagger.internal.Provider<ResourceProvider>,
) : Factory<Any> {
  private val resourceProvider: Provider<ResourceProvider> = resourceProvider

  override fun get(): Any {
    // checkNotNullFromProvides throws NullPointerException if the lookup returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(resourceProvider.get().getString(R.string.public_administration_pp_path))
  }
}
