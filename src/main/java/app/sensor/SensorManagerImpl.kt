/*
 * Turns raw accelerometer readings into a deduplicated stream of shake and still events. The
 * callbackFlow registers a listener when collection starts, and eventFor classifies each reading.
 * When the collector cancels, awaitClose unregisters the listener.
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
 * Shake detector on the accelerometer: a reading above [SHAKE_THRESHOLD_G] times gravity is a
 * shake; the listener is registered only while the flow is collected. A device without an
 * accelerometer never shakes.
 */
class SensorManagerImpl(private val sensorManager: SensorManager) : ShakeDetector {

    override fun observeShakes(): Flow<ShakeEvent> = callbackFlow {
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                // trySend does not suspend the sensor callback, so a reading that finds the
                // channel buffer full is dropped.
                trySend(eventFor(event.values[0], event.values[1], event.values[2]))
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
        }
        if (accelerometer != null) {
            sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_UI)
        }
        awaitClose { sensorManager.unregisterListener(listener) }
    }.distinctUntilChanged()

    companion object {
        const val SHAKE_THRESHOLD_G = 2.7f

        fun eventFor(x: Float, y: Float, z: Float): ShakeEvent {
            // At rest the magnitude is about GRAVITY_EARTH, which gives about 1 g and STILL. A
            // reading of (20, 20, 10) has magnitude 30, about 3.06 g, so it gives SHAKING.
            val gForce = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
            return if (gForce > SHAKE_THRESHOLD_G) ShakeEvent.SHAKING else ShakeEvent.STILL
        }
    }
}
