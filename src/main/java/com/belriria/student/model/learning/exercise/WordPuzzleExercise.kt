/*
 * Fixes the type to WORD_PUZZLE and passes lessonSessionId to Exercise as its session id, so
 * callers cannot choose another type.
 */
package com.belriria.student.model.learning.exercise

import app.dragdrop.PotentialAnswer
import app.model.ExerciseType
import com.belriria.student.model.core.TargetLanguage

/**
 * A word to put together from shuffled letters (choices) into its solving field, whose items are
 * either given (text) or empty slots (null), shown with a picture.
 */
data class WordPuzzleExercise(
    override val id: Long,
    override val instructions: String,
    override val targetLanguage: TargetLanguage,
    val lessonSessionId: String,
    val choices: List<PotentialAnswer>,
    val solvingFieldItems: List<SolvingFieldItem>,
    val image: Image
) : Exercise(id, ExerciseType.WORD_PUZZLE, instructions, targetLanguage, lessonSessionId) {
    /**
     * Exposes choices under the name potentialAnswers; as a getter, it always returns the same
     * list as choices.
     */
    val potentialAnswers: List<PotentialAnswer> get() = choices
}
