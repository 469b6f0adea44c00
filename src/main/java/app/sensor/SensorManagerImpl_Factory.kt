/*
 * Builds SensorManagerImpl instances for Dagger, taking the SensorManager from an injected
 * provider. create only wraps the provider, while get and newInstance build the object.
 */
package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.math.sqrt

/**
 * Dagger's factory of [SensorManagerImpl] (the form dagger-compiler generates).
 */
class SensorManagerImpl_Factory(
    private val sensorManagerProvider: javax.inject.Provider<out SensorManager>
) : dagger.internal.Factory<SensorManagerImpl> {
    /**
     * Asks the provider on every call and returns a new instance each time; nothing is cached
     * here.
     */
    override fun get(): SensorManagerImpl = newInstance(sensorManagerProvider.get())

    companion object {
        @JvmStatic
        fun create(sensorManagerProvider: javax.inject.Provider<out SensorManager>): SensorManagerImpl_Factory =
            SensorManagerImpl_Factory(sensorManagerProvider)

        // Builds directly from a SensorManager, without any provider.
        @JvmStatic
        fun newInstance(sensorManager: SensorManager): SensorManagerImpl =
            SensorManagerImpl(sensorManager)
    }
}
