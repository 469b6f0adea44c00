package app.injection

/**
 * The server's verdict on one answer of an exercise.
 */
data class EvaluatedAnswer(
    val text: String?,
    val id: Long,
    val isCorrect: Boolean
)
