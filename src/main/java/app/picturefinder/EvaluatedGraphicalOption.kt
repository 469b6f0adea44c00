/*
 * Holds one answer option's rectangle bounds, its text and whether it was graded correct.
 */
package app.picturefinder

data class EvaluatedGraphicalOption(
    val id: Long,
    val startX: Int,
    val endX: Int,
    val startY: Int,
    val endY: Int,
    val text: String,
    val isCorrect: Boolean
)
