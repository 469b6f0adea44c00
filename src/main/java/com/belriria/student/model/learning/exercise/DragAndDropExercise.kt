/*
 * Exercise holding candidate answers and optional audio, whose type is always DRAG_AND_DROP, so
 * type is not a constructor parameter; the other fields are forwarded by name to Exercise.
 */
package com.belriria.student.model.learning.exercise

import com.belriria.student.model.core.TargetLanguage
import app.dragdrop.PotentialAnswer
import app.model.ExerciseType

data class DragAndDropExercise(
    override val id: Long,
    override val instructions: String,
    override val targetLanguage: TargetLanguage,
    override val sessionId: String,
    val potentialAnswers: List<PotentialAnswer>,
    val audio: Audio? = null
) : Exercise(
    id = id,
    type = ExerciseType.DRAG_AND_DROP,
    instructions = instructions,
    targetLanguage = targetLanguage,
    sessionId = sessionId
)
