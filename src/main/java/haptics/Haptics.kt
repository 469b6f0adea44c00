/*
 * Callers can't choose a duration or pattern; vibrate takes no arguments.
 */
package haptics

/**
 * A short vibration as feedback for an action (e.g. copying a text).
 */
interface Haptics {
    fun vibrate()
}
