/*
 * Produces a display name for the device from Build.MANUFACTURER and Build.MODEL.
 */
package app.di2

import modules.AppModule
import android.os.Build
import dagger.internal.Factory

class DeviceModelFactory(private val module: AppModule) : Factory<Any> {
  override fun get(): Any {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // Case-sensitive prefix check: "Google" with "Pixel 7" gives "Google Pixel 7", while "Nokia"
    // with "Nokia 3.4" stays "Nokia 3.4".
    if (!model.startsWith(manufacturer)) {
      return dagger.internal.Preconditions.checkNotNullFromProvides("$manufacturer $model")
    } else {
      return dagger.internal.Preconditions.checkNotNullFromProvides(model)
    }
  }
}
