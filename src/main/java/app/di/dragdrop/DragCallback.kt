/*
 * Lets ItemTouchHelper drag list items in all four directions with swiping disabled, and reports
 * every move to the screen model as an ItemMoved action.
 */
package app.di.dragdrop

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper

class DragCallback(dragAndDropDispatcher: DragAndDropScreenModel) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {

    /**
     * Only dispatch is kept, so the callback cannot read the screen model's state.
     */
    private val dragAndDropDispatcher: DragAndDropDispatcher = dragAndDropDispatcher

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        viewHolder.itemView.translationZ = 1.0f
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        dragAndDropDispatcher.dispatch(DragAction.ItemMoved(fromPosition, toPosition))
        // Returning true accepts the move, although this callback does not reorder the adapter
        // itself.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {  }

}
