package app.di2

import com.application.xeropan.R
import resources.ResourceProvider

/**
 * Supplies the privacy policy path stored as a string resource.
 */
class PrivacyPolicyPathFactory(
  private val module: AppModule,
  resourceProvider: tm.d_2<ResourceProvider>
) : tm.b_2<String> {
  private val resourceProvider: ym.a_2<ResourceProvider>

  override fun get(): String {
    val resourceProvider: ResourceProvider = this.resourceProvider.get()
    // The resource is resolved on each call, so it follows the current resource configuration.
    val resource = resourceProvider.getString(R.string.pp_path)
    ja.a_2.g(resource)
    return resource
  }

  init {
    this.resourceProvider = resourceProvider
  }
}
