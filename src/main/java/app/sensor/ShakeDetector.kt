/*
 * Consumers depend on this flow, not on sensor APIs directly.
 */
package app.sensor

import kotlinx.coroutines.flow.Flow

/** Turns accelerometer readings into shake events while collected. */
interface ShakeDetector {
    fun observeShakes(): Flow<ShakeEvent>
}
