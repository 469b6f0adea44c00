package app.calroRel

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.CalroRelOverlay

class OverlayTouchListener(
    private val calroRelOverlay: CalroRelOverlay
) : View.OnTouchListener {

    /**
     * Every event is consumed, but only ACTION_DOWN triggers a selection.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Touch is removed until the touch animation ends, so a second tap cannot select
                // while one is running.
                calroRelOverlay.setOnTouchListener(null)
                val position = PointF(event.x, event.y)
                calroRelOverlay.calroRelViewModel?.selectPicture(
                    CalroRelOverlay.toCoordinate(calroRelOverlay, position)
                )
                // When the animation finishes, the selection is cleared and this listener is
                // attached again.
                calroRelOverlay.touchIndicatorDrawable.showTouch(position) {
                    calroRelOverlay.calroRelViewModel?.resetSelection()
                    calroRelOverlay.setOnTouchListener(this)
                }
            }
        }
        return true
    }
}
