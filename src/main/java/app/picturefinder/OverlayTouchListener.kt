/*
 * On touch down, detaches itself, asks the view model to select the picture under the converted
 * coordinate and shows a touch indicator; the indicator's callback resets the selection and
 * reattaches this listener.
 */
package app.picturefinder

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderOverlay

class OverlayTouchListener(
    private val pictureFinderOverlay: PictureFinderOverlay
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Further taps are ignored until the callback reattaches this listener.
                pictureFinderOverlay.setOnTouchListener(null)
                val position = PointF(event.x, event.y)
                pictureFinderOverlay.pictureFinderViewModel?.selectPicture(
                    PictureFinderOverlay.toCoordinate(pictureFinderOverlay, position)
                )
                pictureFinderOverlay.touchIndicatorDrawable.showTouch(position) {
                    pictureFinderOverlay.pictureFinderViewModel?.resetSelection()
                    pictureFinderOverlay.setOnTouchListener(this)
                }
            }
        }
        // Every event is consumed, including the ones this when ignores.
        return true
    }
}
