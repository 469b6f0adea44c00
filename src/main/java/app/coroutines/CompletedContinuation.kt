package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Represents a [Continuation] after it had already completed.
 * [context] and [resumeWith] on instances of this class always fail.
 */
internal object CompletedContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = error("This continuation is already complete")

    override fun resumeWith(result: Result<Any?>) {
        error("This continuation is already complete")
    }

    /**
     * Unlike the other members this does not throw, so the object can still be logged.
     */
    override fun toString(): String = "This continuation is already complete"
}
