/*
 * Holds the single-choice answers submitted for one lesson exercise within one session.
 */
package app.exercise.solution

import app.injection.SingleChoiceAnswer

data class ExerciseWithSingleChoiceSolution(
    val lessonId: Long,
    val exerciseId: Long,
    val sessionId: String,
    val solution: List<SingleChoiceAnswer>,
)
