/*
 * Holds a continuation's coroutine context and lazily wraps itself with that context's
 * interceptor. It caches the wrapper until releaseIntercepted hands it back and swaps in
 * CompletedContinuation.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class ContinuationImpl : BaseContinuationImpl {
    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        this._context = context
    }

    /**
     * The context is copied from the completion, so a null completion leaves it null and reading
     * context throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    private val _context: CoroutineContext?

    @Transient
    private var intercepted: Continuation<Any?>? = null

    override val context: CoroutineContext
        get() = _context!!


    /**
     * Returns the intercepted continuation, creating and caching it on first use.
     */
    fun getIntercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }


    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Self is skipped because no interceptor produced it; afterwards getIntercepted returns
        // CompletedContinuation, whose resumption fails.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
