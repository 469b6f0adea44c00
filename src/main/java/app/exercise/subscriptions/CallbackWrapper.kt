/*
 * Wraps a nullable callback so that invoking it does nothing when it is null.
 */
package app.exercise.subscriptions

internal class CallbackWrapper(
    private val callback: (() -> Unit)?
): () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
