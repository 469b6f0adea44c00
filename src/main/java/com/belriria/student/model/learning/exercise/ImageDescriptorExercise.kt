/*
 * Holds one exercise built around a single expression; the shared fields go to the Exercise base,
 * and ImageDescriptorContract exposes the exercise.
 */
package com.belriria.student.model.learning.exercise

import app.dragdrop.PotentialAnswer
import app.injection.ImageDescriptorContract
import app.model.ExerciseType
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.expression.Expression

/**
 * Open, so subclasses may override potentialAnswers, which is null when omitted; the caller
 * supplies the type.
 */
open class ImageDescriptorExercise(
    override val id: Long,
    override val type: ExerciseType,
    override val instructions: String,
    override val targetLanguage: TargetLanguage,
    override val sessionId: String,
    override val expression: Expression,
    open val potentialAnswers: List<PotentialAnswer>? = null
) : Exercise(
    id,
    type,
    instructions,
    targetLanguage,
    sessionId
), ImageDescriptorContract
