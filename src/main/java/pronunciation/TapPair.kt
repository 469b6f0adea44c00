/*
 * Classifies a down and up touch pair by the time between them, using 150 as the limit.
 */
package pronunciation

internal fun Pair<TimedTouchAction, TimedTouchAction>.isQuickTap(): Boolean {
    val (down, up) = this
    return if (down is TimedTouchAction.TimedActionDown && up is TimedTouchAction.TimedActionUp) {
        (up.time - down.time) < 150L
    } else {
        false
    }
}

internal fun Pair<TimedTouchAction, TimedTouchAction>.classifyTap(): TapClassification {
    val (down, up) = this
    if (down is TimedTouchAction.TimedActionDown && up is TimedTouchAction.TimedActionUp) {
        // A gap of exactly 150 is not a long press, and it is not a quick tap either.
        if ((up.time - down.time) > 150L) {
            return TapClassification.LongPress
        }
    }

    // Reached for gaps of 150 or less, or for pairs of other types; any up action counts as
    // ShortTap.
    return if (up is TimedTouchAction.TimedActionUp) TapClassification.ShortTap else TapClassification.NoTap
}
