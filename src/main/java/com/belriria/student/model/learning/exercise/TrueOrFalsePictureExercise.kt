/*
 * Models a true-or-false picture exercise. It fixes the type to TRUE_OR_FALSE_PICTURE and forwards
 * its Expression and potential answers to the ImageDescriptorExercise base.
 */
package com.belriria.student.model.learning.exercise

import app.dragdrop.PotentialAnswer
import app.model.ExerciseType
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.expression.Expression

/**
 * The base receives expression before potentialAnswers, the reverse of this constructor's order.
 */
data class TrueOrFalsePictureExercise(
    override val id: Long,
    override val instructions: String,
    override val targetLanguage: TargetLanguage,
    override val sessionId: String,

    override val potentialAnswers: List<PotentialAnswer>,
    override val expression: Expression
) : ImageDescriptorExercise(
    id, ExerciseType.TRUE_OR_FALSE_PICTURE, instructions, targetLanguage, sessionId, expression, potentialAnswers
)
