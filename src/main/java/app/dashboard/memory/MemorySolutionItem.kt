/*
 * Holds a solution's id, optional image URI, expression and optional translation.
 */
package app.dashboard.memory

import app.model.LongIdentifiable

data class MemorySolutionItem(
    override val id: Long,
    val imageUri: String?,
    val expression: String,
    val translation: String?,
) : LongIdentifiable
