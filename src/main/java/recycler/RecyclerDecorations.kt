/*
 * Wraps addItemDecoration so the same decoration instance is never attached twice.
 */
package recycler

import androidx.recyclerview.widget.RecyclerView

/** Adds [decoration] once: a decoration already on this list is not added a second time. */
fun RecyclerView.addDecoration(decoration: RecyclerView.ItemDecoration) {
    for (index in 0 until itemDecorationCount) {
        // === compares identity, so an equal but separate decoration object is still added.
        if (getItemDecorationAt(index) === decoration) return
    }
    addItemDecoration(decoration)
}
