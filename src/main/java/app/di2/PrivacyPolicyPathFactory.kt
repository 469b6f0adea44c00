/*
 * Supplies the privacy policy path string by reading R.string.pp_path through the injected
 * ResourceProvider on each get() call.
 */
package app.di2

import modules.AppModule
import com.application.xeropan.R
import app.localization.ResourceProvider

class PrivacyPolicyPathFactory(
  private val module: AppModule,
  resourceProvider: dagger.internal.Provider<ResourceProvider>
) : dagger.internal.Factory<String> {
  private val resourceProvider: javax.inject.Provider<ResourceProvider>

  override fun get(): String {
    // The local name shadows the field, so this.resourceProvider is needed to reach the provider.
    val resourceProvider: ResourceProvider = this.resourceProvider.get()
    val resource = resourceProvider.getString(R.string.pp_path)
    dagger.internal.Preconditions.checkNotNullFromProvides(resource)
    return resource
  }

  init {
    this.resourceProvider = resourceProvider
  }
}
