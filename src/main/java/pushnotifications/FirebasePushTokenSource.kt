/*
 * Turns Firebase Messaging's callback-based Tasks into suspend calls. Each call suspends until its
 * Task completes and then resumes exactly once through a completion listener. A failed token fetch
 * comes back as null, and deletion always resumes with Unit.
 */
package pushnotifications

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FirebasePushTokenSource() : PushTokenProvider {
    override suspend fun getToken(): String? {
        return suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCompletionListener(continuation))
        }
    }

    /**
     * Resumes with Unit even if deletion fails, because UnitCompletionListener ignores the task's
     * outcome.
     */
    override suspend fun deleteToken() = suspendCoroutine<Unit> { continuation ->
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(UnitCompletionListener(continuation))
    }

    class TokenCompletionListener(val continuation: Continuation<String?>) :
        OnCompleteListener<String> {
        override fun onComplete(task: Task<String>) {
            // Failure resumes with null instead of throwing, so callers see a failed fetch as a
            // missing token.
            if (!task.isSuccessful) continuation.resume(null)
            else continuation.resume(task.result)
        }
    }

}
