/*
 * Touch-down and touch-up events, each carrying the time it happened.
 */
package pronunciation

sealed class TimedTouchAction(
    open val time: Long,
) {
    data class TimedActionDown(
        override val time: Long,
    ) : TimedTouchAction(time)

    data class TimedActionUp(
        override val time: Long,
    ) : TimedTouchAction(time)
}
