/*
 * Turns a view's touch stream into timed press and release events for a callback, keeping the
 * event time of each.
 */
package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import pronunciation.TimedTouchAction

/**
 * Reports presses and releases of this view with their event times: down as TimedActionDown,
 * up or cancel as TimedActionUp (a release also counts as a click).
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setOnTouchAction(action: (TimedTouchAction) -> Unit) {
    setOnTouchListener { view, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> action(TimedTouchAction.TimedActionDown(event.eventTime))
            MotionEvent.ACTION_UP -> {
                action(TimedTouchAction.TimedActionUp(event.eventTime))
                view.performClick()
            }
            // A cancelled gesture ends the press just as a lift does, but does not trigger a
            // click.
            MotionEvent.ACTION_CANCEL -> action(TimedTouchAction.TimedActionUp(event.eventTime))
        }
        // Returning true consumes every event, moves included, so the view's own touch handling
        // does not run. The performClick call above is what still fires the click listener on
        // release.
        true
    }
}
