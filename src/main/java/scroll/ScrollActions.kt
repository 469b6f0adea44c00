/*
 * Offers two LinearSmoothScroller variants, one stopping with the target at the start and one with
 * it centred, plus a helper that aims a scroller at a position and hands it to the list's layout
 * manager.
 */
package scroll

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** Smooth scroll that stops with the target item at the start (top) of the list. */
class StartScrollAction(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
}

/** Smooth scroll that stops with the target item centred in the list. */
class CenterScrollAction(context: Context) : LinearSmoothScroller(context) {
    /**
     * This is the distance from the view's centre to the box's centre, and snapPreference is
     * ignored. For example, a box of 0..1000 and a view at 200..300 give 500 - 250 = 250, so the
     * view moves 250 and its centre lands at 500.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
}

/** Smooth-scrolls to [position] with [scrollAction]; nothing happens without a layout manager. */
fun RecyclerView.scrollRecyclerView(scrollAction: RecyclerView.SmoothScroller, position: Int) {
    // The target must be set before startSmoothScroll, which reads it when the scroll starts.
    scrollAction.targetPosition = position
    layoutManager?.startSmoothScroll(scrollAction)
}
