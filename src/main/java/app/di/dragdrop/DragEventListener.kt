/*
 * Turns platform drag events into DragAction dispatches and identifies the dragged item by the Int
 * tag on the view passed as the drag's local state. A start selects the item, and an end deselects
 * it unless the drop succeeded, in which case the target placeholder is shown. Leaving the view
 * removes the placeholder, and location updates report the tagged list child under the pointer.
 */
package app.di.dragdrop

import android.view.DragEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A [View.OnDragListener] implementation that forwards drag events as [DragAction]s.
 */
class DragEventListener(private val recyclerView: RecyclerView, dragAndDropDispatcher: DragAndDropScreenModel) : View.OnDragListener {

    private val dragAndDropDispatcher: DragAndDropDispatcher = dragAndDropDispatcher

    companion object {

        /**
         * Returns the position stored as tag of the dragged view, if any.
         */
        fun getDragSourcePosition(dragEvent: DragEvent): Int? {
            // Returns null when the local state is not a view or its tag is not an Int, so such
            // drags are ignored except for the exit event.
            return (dragEvent.localState as View?)?.tag as? Int
        }
    }

    override fun onDrag(v: View?, event: DragEvent): Boolean {
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> getDragSourcePosition(event)
                ?.let { dragAndDropDispatcher.dispatch(DragAction.DragSelection(it, true)) }
            DragEvent.ACTION_DRAG_ENTERED -> getDragSourcePosition(event)
                ?.let { dragAndDropDispatcher.dispatch(DragAction.DragEntered(it)) }
            DragEvent.ACTION_DRAG_ENDED -> getDragSourcePosition(event)
                ?.let { position ->
                    if (event.result) {
                        dragAndDropDispatcher.dispatch(DragAction.MakeTargetPlaceholderVisible)
                    } else {
                        dragAndDropDispatcher.dispatch(DragAction.DragSelection(position, false))
                    }
                }
            DragEvent.ACTION_DRAG_EXITED -> dragAndDropDispatcher.dispatch(DragAction.RemovePlaceholderFromTargetList)
            DragEvent.ACTION_DRAG_LOCATION -> {
                // For example, dragging the item tagged 2 over a child tagged 5 dispatches
                // ItemHovered(2, 5), while untagged children or empty space dispatch nothing.
                recyclerView.findChildViewUnder(event.x, event.y)?.let { potentialTarget ->
                    val toIndex = (potentialTarget.tag as? Int) ?: return@let
                    getDragSourcePosition(event)?.let { fromIndex ->
                        dragAndDropDispatcher.dispatch(DragAction.ItemHovered(fromIndex, toIndex))
                    }
                }
            }
        }
        // Returning true, including for ACTION_DRAG_STARTED, keeps the view receiving the rest of
        // the drag's events.
        return true
    }
}
