/*
 * Suspends for the first systemLanguage value and returns its code. A null value gives null, and
 * an empty flow throws NoSuchElementException.
 */
package app.di2

import app.settings.AppSettingsRepository
import kotlinx.coroutines.flow.first

class SystemLanguageCodeCoroutine(private val repository: AppSettingsRepository) {

    suspend operator fun invoke(): String? {
        return repository.systemLanguage.first()?.code
    }

}
