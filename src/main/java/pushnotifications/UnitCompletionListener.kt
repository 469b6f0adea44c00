/*
 * Resumes a Unit continuation as soon as its Task completes, whatever the result: success, failure
 * and cancellation all resume with Unit. The suspended caller therefore never receives an
 * exception from the task.
 */
package pushnotifications

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UnitCompletionListener<TResult>(val continuation: Continuation<Unit>): OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        continuation.resume(Unit)
    }
}
