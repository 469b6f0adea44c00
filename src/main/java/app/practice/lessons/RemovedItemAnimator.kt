/*
 * Works like the default item animator, except that the holders named below are removed without
 * animation.
 */
package app.practice.lessons

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator

class RemovedItemAnimator : DefaultItemAnimator() {
    override fun animateRemove(viewHolder: RecyclerView.ViewHolder): Boolean {
        // Holders of kind 4 skip the default remove animation
        if (viewHolder != null && viewHolder.itemViewType == 4) {
            dispatchRemoveStarting(viewHolder)
            dispatchRemoveFinished(viewHolder)
            // Dispatching both start and finish lets RecyclerView recycle the holder, and false
            // reports that no pending animation is queued.
            return false
        } else {
            super.animateRemove(viewHolder)
            return true
        }
    }
}
