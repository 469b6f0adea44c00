/*
 * Contract for registering a device's push token, reported through a Flow.
 */
package app.device

import kotlinx.coroutines.flow.Flow

interface DeviceRepository {
    fun registerDevice(newToken: String): Flow<String>
}
