/*
 * Starts and cancels a one-shot timeout that reports to a TimeoutHandler.
 */
package speechrecognition

interface TimeoutChecker {
    fun start(timeoutHandler: TimeoutHandler)
    fun cancel()
}
