/*
 * Links a continuation to an enclosing NestedContinuation, or to null.
 */
package app.coroutines

internal interface NestedContinuation {
    val parent: NestedContinuation?
}
