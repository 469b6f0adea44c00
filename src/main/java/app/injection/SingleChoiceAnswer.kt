/*
 * Pairs a question id with the id of its selected answer.
 */
package app.injection

data class SingleChoiceAnswer(
    val questionId: Long,
    val selectedAnswerId: Long,
)
