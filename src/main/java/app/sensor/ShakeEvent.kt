/*
 * SensorManagerImpl emits a value only when it differs from the previous one.
 */
package app.sensor

/** What the accelerometer reports: a shake, or the device at rest again. */
enum class ShakeEvent {
    SHAKING,
    STILL,
}
