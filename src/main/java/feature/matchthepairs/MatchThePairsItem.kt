/*
 * One row pairs a fixed item with a changeable paired item and a gap state; the row's id is the
 * fixed item's id, so re-pairing keeps the same id.
 */
package feature.matchthepairs

import app.model.LongIdentifiable

data class MatchThePairsItem(
    private val fixItemId: Long,
    val fixItemText: String,
    private var pairedItemId: Long,
    var pairedItemText: String,
    var state: GapState,
) : LongIdentifiable {
    override val id = fixItemId
}
