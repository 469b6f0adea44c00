package app.di2

import modules.AppModule
import app.model.BuildFlavor

/**
 * Selects the BuildFlavor whose flavorName is "prod", taking the first match in declaration order.
 */
class FlavorProvider(private val module: AppModule) : dagger.internal.Factory<BuildFlavor> {

  override fun get(): BuildFlavor {
    val flavor = BuildFlavor.entries.firstOrNull { it.flavorName == "prod" }
    if (flavor == null) {
      // Thrown without a message when no entry has that name.
      throw IllegalArgumentException()
    }
    return flavor
  }
}
