/*
 * Picks a jump or a smooth scroll to the list's end, depending on how far the last visible item
 * lags behind the last item.
 */
package app.scroll

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls [recyclerView] to its last item, while [fragment] still has its view. [threshold] is how
 * many items from the end still scroll smoothly; from further away the list jumps.
 */
class ScrollRunnable(
    private val threshold: Int,
    private val recyclerView: RecyclerView,
    private val fragment: Fragment
) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        val last = (recyclerView.adapter?.itemCount ?: 0) - 1
        if (last < 0) return
        val layoutManager = recyclerView.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager
        // Without a LinearLayoutManager the gap is 0, so the scroll is always smooth.
        val visible = layoutManager?.findLastVisibleItemPosition() ?: last
        // With threshold 5, last 20 and visible 10, the gap of 10 exceeds 5, so the list jumps.
        if (last - visible > threshold) recyclerView.scrollToPosition(last) else recyclerView.smoothScrollToPosition(last)
    }
}
