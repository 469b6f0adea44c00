package app.di.dragdrop

/**
 * Actions exchanged between the drag and drop components through a [DragAndDropDispatcher].
 */
sealed class DragAction {

    /**
     * Sent by the [DragCallback] when a list item is moved over another list item.
     */
    class ItemMoved(val fromIndex: Int, val toIndex: Int) : DragAction()

    /**
     * Sent by the [DragEventListener] when a drag enters the listened view, having [sourcePosition] as the tag of the dragged view.
     */
    class DragEntered(val sourcePosition: Int) : DragAction()

    /**
     * Sent by the answers view callback with [sourcePosition] of the affected answer.
     */
    class DragExited(val sourcePosition: Int) : DragAction()

    /**
     * Sent by the [DragEventListener] either when a drag starts or when it ends without a successful drop, having [position] and [isSelected].
     */
    class DragSelection(val position: Int, val isSelected: Boolean) : DragAction()

    /**
     * Sent by the view holder callback of a list item with the position of that item.
     */
    class ScrollToPosition(val targetPosition: Int) : DragAction()

    /**
     * Sent by the [DragEventListener] when a drag ends with a successful drop.
     */
    data object MakeTargetPlaceholderVisible : DragAction()

    /**
     * Sent by the [DragEventListener] when a drag exits the listened view.
     */
    data object RemovePlaceholderFromTargetList : DragAction()

    /**
     * Sent by the [DragEventListener] when the drag location is over a list item.
     */
    class ItemHovered(val fromIndex: Int, val toIndex: Int) : DragAction()
}
