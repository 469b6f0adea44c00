package app.exercise.solution

import app.injection.SingleChoiceAnswer

/**
 * The answers chosen in a single-choice kind of exercise (one per question), sent for evaluation
 * in the lesson session.
 */
data class ExerciseSolution(
    val lessonId: Long,
    val exerciseId: Long,
    val sessionId: String,
    val answers: List<SingleChoiceAnswer>
)
