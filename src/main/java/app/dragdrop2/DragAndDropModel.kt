/*
 * Declares a drag-and-drop answer model: observable source and target lists, plus index-based
 * operations that add, move, select, confirm or remove target entries and their placeholders.
 */
package app.dragdrop2

import app.dragdrop.DragAndDropItem
import app.dragdrop.ItemState
import app.dragdrop.PotentialAnswer
import kotlinx.coroutines.flow.StateFlow

interface DragAndDropModel {
    val sourceList : StateFlow<List<PotentialAnswer>>

    val targetList : StateFlow<List<DragAndDropItem>>

    fun confirmPlaceholder()

    fun movePlaceholder(from: Int, to: Int)

    fun setSelected(index: Int, selected: Boolean)

    fun removeFromTarget(index: Int)

    fun setTargetState(state: ItemState)

    fun addPlaceholder(index: Int)

    fun moveTargetItem(from: Int, to: Int)

    fun removePlaceholders()

    fun placeItem(index: Int)
}
