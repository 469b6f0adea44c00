/*
 * Item animator that keeps every default animation except a change between two holders whose view
 * type is 0.
 */
package app.expressionlist

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class ReuseBlockingItemAnimator : DefaultItemAnimator() {
    // Change animations between two holders of view type 0 are finished immediately instead of played.
    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
    ): Boolean {
        if (oldHolder.itemViewType == 0 && newHolder.itemViewType == 0) {
            // Both holders are reported finished and their animations ended, so RecyclerView does
            // not keep them marked as animating. Returning false tells it that no pending
            // animation was scheduled for this change.
            dispatchAnimationFinished(oldHolder)
            dispatchAnimationFinished(newHolder)
            endAnimation(oldHolder)
            endAnimation(newHolder)
            return false
        }
        return super.animateChange(oldHolder, newHolder, preLayoutInfo, postLayoutInfo)
    }
}
