/*
 * Models a quiz exercise with text and optional audio. The caller-supplied ExerciseType passes
 * straight to the Exercise base, so this class is not tied to one type.
 */
package com.belriria.student.model.learning.exercise

import app.model.ExerciseType
import com.belriria.student.model.core.TargetLanguage

data class QuizExercise(
    override val id: Long,
    override val type: ExerciseType,
    override val instructions: String,
    override val targetLanguage: TargetLanguage,
    override val sessionId: String,

    val text: String,
    val audio: Audio? = null
) : Exercise(id, type, instructions, targetLanguage, sessionId)
