/*
 * Common base of the gap-filling exercises. It forwards the shared exercise fields to Exercise and
 * adds the source text, the answer choices for each gap keyed by a Long, and optional audio.
 */
package com.belriria.student.model.learning.exercise

import com.belriria.student.model.core.TargetLanguage
import app.dragdrop.PotentialAnswer
import app.model.ExerciseType

abstract class BaseFillTheGapExercise(
    override val id: Long,
    override val type: ExerciseType,
    override val instructions: String,
    override val targetLanguage: TargetLanguage,
    override val sessionId: String,
    open val sourceText: String,
    open val gapOptions: Map<Long, List<PotentialAnswer>>,
    open val audio: Audio? = null
) : Exercise(
    id = id,
    type = type,
    instructions = instructions,
    targetLanguage = targetLanguage,
    sessionId = sessionId
)
