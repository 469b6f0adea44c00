/*
 * Wraps a TypedItem with a checked flag and reuses the item's id as its own.
 */
package app.factory.debug

import app.model.LongIdentifiable
import app.model.TypedItem

data class DebugListItem(
    val isChecked: Boolean,
    val type: TypedItem,
) : LongIdentifiable {
    override val id: Long = type.id
}
