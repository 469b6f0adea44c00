/*
 * Suspends until the auth token flow emits, and returns a null token as an empty string.
 */
package app.di2

import app.settings.AppSettingsRepository
import kotlinx.coroutines.flow.first

class HeadersAuthTokenCoroutine(
  private val `$App_Authentication`: AppSettingsRepository
) {
  suspend fun invokeSuspend(): String = `$App_Authentication`.authToken.first() ?: ""
}
