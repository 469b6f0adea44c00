/*
 * Defines a true-or-false exercise as a SingleChoiceExercise whose type defaults to TRUE_OR_FALSE,
 * passing every field straight to the parent constructor.
 */
package com.belriria.student.feature.dashboard.learning.exercise.single_choice

import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.exercise.Audio
import app.model.ExerciseType
import app.singlechoice.Question

/**
 * Text and audio default to null, so callers must supply only id, instructions, targetLanguage,
 * sessionId and questions.
 */
data class TrueOrFalseExercise(
    override val id: Long,
    override val type: ExerciseType = ExerciseType.TRUE_OR_FALSE,
    override val instructions: String,
    override val text: String? = null,
    override val audio: Audio? = null,
    override val targetLanguage: TargetLanguage,
    override val sessionId: String,
    override val questions: List<Question>
) : SingleChoiceExercise(
    id,
    type,
    instructions,
    text,
    audio,
    targetLanguage,
    sessionId,
    questions
)
