/*
 * A completion handler that copies a finished Deferred's outcome into a future completer.
 * Cancellation cancels the future, any other failure fails it, and a null cause sets the
 * deferred's value.
 */
package app.future

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Deferred

class CompleterCallback(
    @JvmField val completer: CallbackToFutureAdapter.Completer<Any?>,
    @JvmField val deferred: Deferred<Any?>
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (throwable != null) {
            if (throwable is CancellationException) completer.setCancelled() else completer.setException(throwable)
        } else {
            // getCompleted is valid here because a null cause means the deferred already finished
            // normally.
            completer.set(deferred.getCompleted())
        }
    }
}
