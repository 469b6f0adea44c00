package app.practice.expressions

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class ExpressionItemAnimator : DefaultItemAnimator() {
    // Holders with f == 1 are finished right away instead of being animated
    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        // A holder with f == 1 is finished at once and returns false, so no animation runs for it.
        if(holder?.itemViewType == 1) {
            dispatchRemoveStarting(holder)
            dispatchRemoveFinished(holder)
            return false
        }
        super.animateRemove(holder)
        return true
    }
}
