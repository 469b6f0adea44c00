/*
 * Suspends until pushToken emits, then returns that value, or an empty string if it emits null or
 * completes first.
 */
package app.di2

import app.settings.AppSettingsRepository
import kotlinx.coroutines.flow.firstOrNull

class DeviceTokenCoroutine(private val repository: AppSettingsRepository) {

    suspend operator fun invoke(): String {
        return repository.pushToken.firstOrNull().orEmpty()
    }
}
