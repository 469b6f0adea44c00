/*
 * Immutable holder of ids and an answer text; the private lessonId still affects equality.
 */
package app.dragdrop2

data class ExerciseWithPronunciationSolution(
    private val lessonId: Long,
    val exerciseId: Long,
    val sessionId: String,
    val answer: String,
)
