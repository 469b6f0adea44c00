/*
 * Exercise with source text and optional audio; unlike drag-and-drop, its type comes from the
 * caller rather than being fixed.
 */
package com.belriria.student.model.learning.exercise

import com.belriria.student.model.core.TargetLanguage
import app.model.ExerciseType

data class BlanksExercise(
    override val id: Long,
    override val type: ExerciseType,
    override val instructions: String,
    override val targetLanguage: TargetLanguage,
    override val sessionId: String,
    val sourceText: String,
    val audio: Audio? = null
) : Exercise(id, type, instructions, targetLanguage, sessionId)
