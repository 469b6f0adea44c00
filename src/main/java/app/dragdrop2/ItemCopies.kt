/*
 * Turns the model's static copy helpers into extension functions, so Kotlin code writes
 * item.withState(state) instead of DragAndDropItem.withState(item, state).
 */
package app.dragdrop2

import app.dragdrop.DragAndDropItem
import app.dragdrop.ItemState
import app.dragdrop.PotentialAnswer

/** The model's copy helpers, called on the item itself. */
internal fun DragAndDropItem.withState(state: ItemState): DragAndDropItem = DragAndDropItem.withState(this, state)

internal fun PotentialAnswer.withSelected(selected: Boolean): PotentialAnswer = PotentialAnswer.withSelected(this, selected)
