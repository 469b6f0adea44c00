/*
 * An exercise whose type is always PICTURE_FINDER. It holds one image and the list of potential
 * answers that go with it.
 */
package com.belriria.student.model.learning.exercise

import app.dragdrop.PotentialAnswer
import app.model.ExerciseType
import com.belriria.student.model.core.TargetLanguage

data class PictureFinderExercise(
    override val id: Long,
    override val instructions: String,
    override val targetLanguage: TargetLanguage,
    override val sessionId: String,

    val questions: List<PotentialAnswer>,
    val image: Image
) : Exercise(
    id, ExerciseType.PICTURE_FINDER, instructions, targetLanguage, sessionId
) {
}
