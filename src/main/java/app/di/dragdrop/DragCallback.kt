package app.di.dragdrop

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper

class DragCallback(dragAndDropDispatcher: DragAndDropScreenModel) : ItemTouchHelper.SimpleCallback() {

    private val dragAndDropDispatcher: DragAndDropDispatcher = dragAndDropDispatcher

    override fun g(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        // Raising translation Z keeps the moved item drawn above its neighbours while it passes
        // over them.
        viewHolder.itemView.translationZ = 1.0f
        val fromPosition = viewHolder.c()
        val toPosition = target.c()
        // Only the indices are dispatched; this callback never reorders the adapter itself.
        dragAndDropDispatcher.dispatch(DragAction.ItemMoved(fromPosition, toPosition))
    }

    /**
     * Left empty, so a swiped item causes no action.
     */
    override fun h(viewHolder: RecyclerView.ViewHolder) {  }

}
