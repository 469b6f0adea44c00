/*
 * Runs one four-second timer as a coroutine on the default dispatcher. Calling start again
 * replaces any pending timer, and cancel stops it.
 */
package speechrecognition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TimeoutCheckerImpl : TimeoutChecker {
    private var timeoutJob: Job? = null

    override fun start(timeoutHandler: TimeoutHandler) {
        // Notifies the handler unless cancelled before the timeout elapses.
        timeoutJob?.cancel()
        // Only the latest start can fire, because the earlier job was cancelled first.
        timeoutJob =
            CoroutineScope(Dispatchers.Default).launch {
                delay(TIMEOUT_MILLIS)
                // onTimeout runs on a background thread, not the caller's thread.
                timeoutHandler.onTimeout()
            }
    }
    override fun cancel() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    private companion object {
        private const val TIMEOUT_MILLIS = 4000L
    }
}
