package app.practice.lessons

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator

class RemovedItemAnimator : DefaultItemAnimator() {
    /**
     * Returns false for kind 4 so no remove animation is run; other holders fall back to the
     * default behaviour.
     */
    override fun z(viewHolder: RecyclerView.c0_2?): Boolean {
        // Holders of kind 4 skip the default remove animation
        if (viewHolder != null && viewHolder.f == 4) {
            j(viewHolder)
            h(viewHolder)
            return false
        } else {
            super.z(viewHolder)
            return true
        }
    }
}
