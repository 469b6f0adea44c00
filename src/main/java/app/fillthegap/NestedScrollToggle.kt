/*
 * Scroll callback that enables nested scrolling on the held RecyclerView only while the scrolled
 * view cannot scroll further up.
 */
package app.fillthegap

import androidx.recyclerview.widget.RecyclerView

internal class NestedScrollToggle(
    private val recyclerView: RecyclerView
) : (RecyclerView, Int, Int) -> Unit {
    override fun invoke(view: RecyclerView, scrollX: Int, scrollY: Int) {
        val scrollRange = view.canScrollVertically(-1)
        val shouldToggle = !scrollRange
        recyclerView.isNestedScrollingEnabled = shouldToggle
    }
}
