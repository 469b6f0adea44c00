package app.di2

import android.content.Context
import android.hardware.SensorManager
import f0.ResourceUtils
import tm.Factory
import ym.Provider

/**
 * Fetches the sensor system service for the context.
 */
class SensorManagerFactory(
    private val module: AppModule,
    private val contextProvider: Provider<Context>
) : Factory<SensorManager> {

    override fun get(): SensorManager {
        val context = contextProvider.get()
        // The cast throws if the service lookup returns null.
        return ResourceUtils.getSystemService(context, SensorManager::class.java) as SensorManager
    }

}
