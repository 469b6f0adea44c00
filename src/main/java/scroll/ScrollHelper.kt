/*
 * Scrolls a RecyclerView to its last adapter item using RecyclerView's own smoothScrollToPosition.
 */
package scroll

import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject

/** Scrolls lists for screens that show a growing conversation. */
class ScrollHelper @Inject constructor() {

    /** Smooth-scrolls [recyclerView] to its last item; an empty list or no adapter does nothing. */
    fun scrollToBottom(recyclerView: RecyclerView) {
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        if (itemCount > 0) {
            // The last index is itemCount - 1. For example, 12 items scroll to position 11.
            recyclerView.smoothScrollToPosition(itemCount - 1)
        }
    }
}
