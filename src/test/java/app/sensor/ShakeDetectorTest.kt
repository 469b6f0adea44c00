/*
 * Drives SensorManagerImpl.observeShakes with synthetic accelerometer events through Robolectric's
 * shadow SensorManager. It checks the emitted ShakeEvent sequence, the threshold in eventFor, and
 * a device with no accelerometer added. Collection starts unconfined and undispatched, so the
 * listener is registered before the first send and each event reaches the collector synchronously.
 * Consecutive equal results are not repeated, so a long shake is reported once.
 */
package app.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
class ShakeDetectorTest {

    private val sensorManager =
        RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private fun send(x: Float, y: Float, z: Float) {
        // Builds an accelerometer event whose three axis values are in m/s², the same unit as
        // SensorManager.GRAVITY_EARTH.
        val event = SensorEventBuilder.newBuilder()
            .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
            .setValues(floatArrayOf(x, y, z))
            .build()
        // Delivered at once to every registered listener.
        shadowOf(sensorManager).sendSensorEventToListeners(event)
    }

    @Test
    fun strongShakeIsReportedOnceThenStillnessWhileCollected() {
        // Without this sensor the shadow manager offers no accelerometer to register on.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val events = mutableListOf<ShakeEvent>()
        // UNDISPATCHED runs the collector up to its first suspension right here, so registration
        // happens before the first send.
        val job = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            SensorManagerImpl(sensorManager).observeShakes().toList(events)
        }

        send(0f, 0f, SensorManager.GRAVITY_EARTH)          // at rest
        send(30f, 20f, SensorManager.GRAVITY_EARTH)        // about 3.8 g: a shake
        send(31f, 21f, SensorManager.GRAVITY_EARTH)        // still shaking: not repeated
        send(0f, 0f, SensorManager.GRAVITY_EARTH)

        // The magnitude of (30, 20, 9.81) is about 37.4 m/s², near 3.8 g; the second shaking
        // reading maps to SHAKING again and is dropped as a repeat.
        assertEquals(listOf(ShakeEvent.STILL, ShakeEvent.SHAKING, ShakeEvent.STILL), events)
        job.cancel()
        // Cancelling the collection unregisters the accelerometer listener.
        assertTrue(shadowOf(sensorManager).listeners.isEmpty())
    }

    @Test
    fun thresholdSitsAboveNormalHandling() {
        // At rest the magnitude is exactly one g, which gives STILL.
        assertEquals(ShakeEvent.STILL, SensorManagerImpl.eventFor(0f, 0f, SensorManager.GRAVITY_EARTH))
        // 2.5 g of movement is still handling, not a shake.
        assertEquals(ShakeEvent.STILL, SensorManagerImpl.eventFor(0f, 0f, 2.5f * SensorManager.GRAVITY_EARTH))
        // So the threshold lies between 2.5 g and 2.8 g of magnitude.
        assertEquals(ShakeEvent.SHAKING, SensorManagerImpl.eventFor(0f, 0f, 2.8f * SensorManager.GRAVITY_EARTH))
    }

    @Test
    fun deviceWithoutAccelerometerNeverShakes() {
        // No accelerometer is added in this test.
        val events = mutableListOf<ShakeEvent>()
        val job = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            SensorManagerImpl(sensorManager).observeShakes().toList(events)
        }
        // Well above the threshold, yet no SHAKING may come out.
        send(40f, 40f, 40f)
        assertFalse(events.contains(ShakeEvent.SHAKING))
        job.cancel()
    }
}
