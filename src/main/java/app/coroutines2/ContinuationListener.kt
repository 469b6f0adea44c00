/*
 * Connects a finished Play services Task to a suspended coroutine. When the task completes, it
 * resumes the continuation with the result, passes the task's exception into it, or cancels it.
 */
package app.coroutines2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class ContinuationListener<T>(
    private val continuation: CancellableContinuation<T>
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        // The exception is checked before isCanceled, so a task that carries an exception always
        // resumes with that exception.
        when (val exception = task.exception) {
            null -> {
                if (task.isCanceled) continuation.cancel()
                else continuation.resume(task.result)
            }
            else -> continuation.resumeWithException(exception)
        }
    }
}
