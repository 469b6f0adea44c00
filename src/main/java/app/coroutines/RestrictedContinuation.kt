package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base class for continuations of coroutines with restricted suspension; their context is always empty.
 */
internal abstract class RestrictedContinuation(completion: Continuation<Any?>?) :
    BaseContinuationImpl(completion) {
    init {
        // A null completion passes; any other must hold exactly EmptyCoroutineContext, compared by
        // identity.
        require(
            completion == null || completion.context === EmptyCoroutineContext
        ) { "Coroutines with restricted suspension must have EmptyCoroutineContext" }
    }

    final override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
