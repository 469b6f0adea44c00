/*
 * Concrete fill-the-gap exercise as a data class, so equality, hashCode and copy cover all eight
 * fields.
 */
package com.belriria.student.model.learning.exercise

import app.dragdrop.PotentialAnswer
import app.model.ExerciseType
import com.belriria.student.model.core.TargetLanguage

/**
 * The super call passes its arguments by position in the base order (id, type, instructions), not
 * in this constructor's order.
 */
data class FillTheGapExercise(
    override val id: Long,
    override val instructions: String,
    override val type: ExerciseType,
    override val targetLanguage: TargetLanguage,
    override val sessionId: String,
    override val sourceText: String,
    override val gapOptions: Map<Long, List<PotentialAnswer>>,
    override val audio: Audio? = null
) : BaseFillTheGapExercise(
    id, type, instructions, targetLanguage, sessionId, sourceText, gapOptions, audio
)
