/*
 * Implements ExceptionRecorder by starting a coroutine in the injected scope. The coroutine tags
 * Crashlytics with the current user's id, applies any custom keys, and then records the throwable.
 */
package app.crashlytics

import app.user.repository.UserRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CrashlyticsRecorder(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val userRepository: UserRepository,
    private val coroutineScope: CoroutineScope
) : ExceptionRecorder {
    override fun recordException(error: Throwable, params: List<CrashlyticsParam>?) {
        // The call returns at once and the recording happens asynchronously, so it is dropped if
        // the scope is cancelled first.
        coroutineScope.launch {
            // Only the first emission of the user flow is used, and a null user leaves the id
            // unset.
            userRepository.get(100L).first()?.let {
                firebaseCrashlytics.setUserId(it.id.toString())
            }

            params?.forEach {
                firebaseCrashlytics.setCustomKey(it.key, it.value)
            }

            // The user id and keys are set before this call so that this report carries them.
            firebaseCrashlytics.recordException(error)
        }
    }
}
