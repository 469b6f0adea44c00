/*
 * Immutable list item; withState changes its state by copying id and text into a new instance.
 */
package app.dragdrop

data class DragAndDropItem (val id: Long,
                       val text: String,
                       val state: ItemState) {

    companion object {
        fun withState(item: DragAndDropItem, state: ItemState) : DragAndDropItem {
            return DragAndDropItem(item.id, item.text, state)
        }
    }

}
