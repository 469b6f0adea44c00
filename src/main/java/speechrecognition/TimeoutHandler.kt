/*
 * A fun interface, so a lambda can serve as the timeout callback.
 */
package speechrecognition

/** Told by a [TimeoutChecker] when recognition stayed silent for too long. */
fun interface TimeoutHandler {
    fun onTimeout()
}
