/*
 * Computes pixel offsets from dp for each item on every getItemOffsets call.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space between the items of a list. [orientation] is the list's direction
 * (RecyclerView.HORIZONTAL = 0: space left of each item but the first; RecyclerView.VERTICAL = 1:
 * space above each item but the first); any other value is a grid and puts half the space on
 * every side. [spacingDp] is in dp.
 */
class ItemSpacingDecoration(
    private val orientation: Int = RecyclerView.VERTICAL,
    private val spacingDp: Int = 8
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Truncates toward zero; e.g. 8 dp at density 2.75 gives 22 px.
        val spacing = (spacingDp * view.resources.displayMetrics.density).toInt()
        // NO_POSITION (-1) fails both > 0 checks, so such views get no spacing in a list.
        val position = parent.getChildAdapterPosition(view)
        when (orientation) {
            RecyclerView.HORIZONTAL -> if (position > 0) outRect.left = spacing
            RecyclerView.VERTICAL -> if (position > 0) outRect.top = spacing
            else -> {
                // Integer halving drops an odd pixel: 23 px spacing gives 11 on each side, so
                // neighbouring items end up 22 apart.
                val half = spacing / 2
                outRect.set(half, half, half, half)
            }
        }
    }
}
