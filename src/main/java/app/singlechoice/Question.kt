/*
 * Plain data for a question: its id, its text and its potential answers.
 */
package app.singlechoice

import app.dragdrop.PotentialAnswer

data class Question(
    val id: Long,
    val question: String,
    val answers: List<PotentialAnswer>
)
