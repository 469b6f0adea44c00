package app.di2

import app.settings.AppSettingsRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

/**
 * The token is handed back through the shared Ref so the caller can read it after the coroutine
 * resumes.
 */
class ClassroomHeadersCoroutine(
  private val `$App_Authentication`: AppSettingsRepository,
  private val `$authToken`: Ref.ObjectRef<String>
) {
  // Stores the current auth token, if there is one; yields null when there is none.
  suspend fun invokeSuspend(): Unit? {
    // first() takes only the current value and stops collecting; the flow must emit at least once
    // or this throws.
    val it : String? = `$App_Authentication`.authToken.first()
    // On null the Ref keeps its earlier value, so a missing token never overwrites a stored one.
    return if (it is String) {
      `$authToken`.element = it
      Unit
    } else {
      null
    }
  }
}
