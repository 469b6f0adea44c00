/*
 * Assumes items fill the grid row by row, one per cell, with no item spanning several columns.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of [spacing] pixels between the cells of a grid with [spanCount] columns, none on the
 * outer edges.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // With spanCount 3 and spacing 30: column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, column 2 gets 20 and 0. Each gap between cells adds up to 30.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        // Only rows after the first get top spacing.
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}
