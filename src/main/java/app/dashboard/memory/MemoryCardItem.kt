/*
 * Pairs a memory item with its answer state, taking the item's id.
 */
package app.dashboard.memory

import app.factory.exercise.AnswerState
import app.model.LongIdentifiable

data class MemoryCardItem(val memoryItem: MemoryItem, val itemState: AnswerState) : LongIdentifiable {
    override val id: Long = memoryItem.id
}
