/*
 * Suspends until the repository's maskedSalt flow emits, and returns only that first value.
 */
package app.di2

import app.settings.AppSettingsRepository
import kotlinx.coroutines.flow.first

class MaskedSaltCoroutine(private val repository: AppSettingsRepository) {
    suspend operator fun invoke() = repository.maskedSalt.first()
}
