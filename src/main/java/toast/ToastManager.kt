/*
 * An abstraction over toasts. Callers pass only the message and need no Context.
 */
package toast

/** Shows short messages to the user. */
interface ToastManager {
    fun show(message: String)
}
