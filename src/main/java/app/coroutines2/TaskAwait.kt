/*
 * Suspends until a Play services Task finishes, then returns its result or rethrows its failure or
 * cancellation.
 */
package app.coroutines2

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun <T> Task<T>.await(): T {
    // A task that has already finished is answered without suspending, and its exception takes
    // precedence over its cancellation.
    if (isComplete) {
        val e = exception
        if (e != null) {
            throw e
        } else if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        } else {
            return result
        }
    }

    // Through DirectExecutor, the listener resumes on whichever thread completes the task.
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor, ContinuationListener(cont))
    }
}
