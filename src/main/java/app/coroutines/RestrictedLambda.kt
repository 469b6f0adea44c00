/*
 * Lambda base for restricted-suspension coroutines, inheriting the enforced empty context.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Base class for lambdas of coroutines with restricted suspension.
 */
internal abstract class RestrictedLambda(completion: Continuation<Any?>?) :
    RestrictedContinuation(completion), FunctionBase<Any?> {
    final override val arity: Int
        get() = 2

    /**
     * Without a completion it renders like a plain function through Reflection; otherwise it uses
     * the parent's string.
     */
    final override fun toString(): String {
        val result = if (completion == null) {
            Reflection.renderLambdaToString(this)
        } else {
            super.toString()
        }

        return result
    }
}
