/*
 * Wraps a potential answer with a mutable card state, keyed by the answer's id.
 */
package app.factory.exercise

import app.dragdrop.PotentialAnswer
import app.model.LongIdentifiable

data class AnswerItem(
    var state: AnswerState,
    val answer: PotentialAnswer,
    override val id: Long = answer.id
) : LongIdentifiable
