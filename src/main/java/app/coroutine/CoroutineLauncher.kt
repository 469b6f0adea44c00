/*
 * Starts a suspend block with a receiver on the completion's dispatcher, through a cancellable
 * resume.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

@OptIn(InternalCoroutinesApi::class)
fun <T> (suspend T.() -> Unit).startCoroutine(value: T, completion: Continuation<Unit>) {
    try {
        createCoroutineUnintercepted(value, completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (t: Throwable) {
        // A failure to create or dispatch the coroutine reaches completion and is also rethrown,
        // so both it and the caller see it.
        completion.resumeWithException(t)
        throw t
    }
}
