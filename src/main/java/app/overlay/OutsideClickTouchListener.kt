/*
 * Calls a callback on a touch-down when the watched text view has no selection.
 */
package app.overlay

import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class OutsideClickTouchListener(val textView: TextView, val action: () -> Unit) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // A selection start and end of -1 mean no selection; returning false lets the touch go on
        // to other handlers.
        return if (event.action == MotionEvent.ACTION_DOWN && textView.selectionStart == -1 && textView.selectionEnd == -1) {
            action()
            true
        } else {
            false
        }
    }
}
