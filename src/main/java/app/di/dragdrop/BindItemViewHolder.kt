/*
 * Binds a row by storing its position as the view tag, which the drag listeners read, and dropping
 * its outline.
 */
package app.di.dragdrop

import app.dragdrop.DragAndDropItem
import app.ui.recycler.BindingViewHolder

object BindItemViewHolder : (BindingViewHolder<DragAndDropItem>, Int) -> Unit {

    override fun invoke(vh: BindingViewHolder<DragAndDropItem>, value: Int) {
        vh.itemView.tag = value
        vh.itemView.outlineProvider = null
    }
}
