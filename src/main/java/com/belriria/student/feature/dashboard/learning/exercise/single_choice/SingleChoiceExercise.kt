/*
 * Base class for single-choice exercises. It forwards the shared fields to Exercise and adds
 * optional text, optional audio and a question list. These are open, so the listening and reading
 * variants override them with non-null types.
 */
package com.belriria.student.feature.dashboard.learning.exercise.single_choice

import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.exercise.Exercise
import app.model.ExerciseType
import app.singlechoice.Question

abstract class SingleChoiceExercise(
    override val id: Long,
    override val type: ExerciseType,
    override val instructions: String,
    open val text: String? = null,
    open val audio: Audio? = null,
    override val targetLanguage: TargetLanguage,
    override val sessionId: String,
    open val questions: List<Question>
) : Exercise(id, type, instructions, targetLanguage, sessionId)
