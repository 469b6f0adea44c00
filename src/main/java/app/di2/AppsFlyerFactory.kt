/*
 * Returns the process-wide AppsFlyerLib instance from getInstance on each get, after passing it
 * through MiscUtils.checkProvidesNotNull.
 */
package app.di2

import modules.AppModule
import app.util2.MiscUtils
import com.appsflyer.AppsFlyerLib
import dagger.internal.Factory

class AppsFlyerFactory(
    private val module: AppModule,
) : Factory<AppsFlyerLib> {
  public override fun `get`(): AppsFlyerLib {
    val instance: AppsFlyerLib = AppsFlyerLib.getInstance()
    MiscUtils.checkProvidesNotNull(instance)
    return instance
  }
}
