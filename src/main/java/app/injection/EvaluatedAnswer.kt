package app.injection

/**
 * One answer of an evaluated exercise: its id, whether it was correct, and its text where the
 * server sends one.
 */
data class EvaluatedAnswer(
    val text: String?,
    val id: Long,
    val isCorrect: Boolean
)
