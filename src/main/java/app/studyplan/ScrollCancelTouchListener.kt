package app.studyplan

import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView

// Stops the automatic scrolling as soon as the user touches the view.
class ScrollCancelTouchListener(
    private val scrollAnimator: ObjectAnimator,
    private val scrollView: ScrollView
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The listener removes itself after the first touch, so later touches pass through
        // untouched; returning false leaves the event to the scroll view.
        scrollAnimator.cancel()
        scrollView.setOnTouchListener(null)
        return false
    }
}
