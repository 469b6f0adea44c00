/*
 * A question prepared for display: its id, text, answer items and the column count for laying out
 * those answers.
 */
package app.singlechoice

import app.factory.exercise.AnswerItem
import app.model.LongIdentifiable

data class QuestionItem(
    override val id: Long,
    val question: String,
    val answers: List<AnswerItem>,
    val answerColumns: Int
) : LongIdentifiable
