/*
 * Chooses the HTTP logging level from the build flavor: PROD logs nothing, and every other flavor
 * logs headers and full bodies through BODY.
 */
package app.di2

import app.model.BuildFlavor
import app.util2.MiscUtils
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.logging.HttpLoggingInterceptor.Level

class LogBodyLevelFactory(
    private val module: NetworkModule,

    private val flavorProvider: Provider<BuildFlavor>,
) : Factory<Level> {
  public override fun `get`(): Level {
    val flavor = flavorProvider.get()
    val level: Level = when (flavor) {
      BuildFlavor.PROD -> Level.NONE
      else -> Level.BODY
    }
    MiscUtils.checkProvidesNotNull(level)
    return level
  }
}
