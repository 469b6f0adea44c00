/*
 * Models a single-choice reading exercise with non-null text and no audio. Named arguments after
 * text skip the audio parameter, so the base class keeps its null default for it.
 */
package com.belriria.student.feature.dashboard.learning.exercise.single_choice

import com.belriria.student.model.core.TargetLanguage
import app.model.ExerciseType
import app.singlechoice.Question

data class MultipleChoiceReadingExercise(
    override val id: Long,
    override val type: ExerciseType = ExerciseType.MULTIPLE_CHOICE_READING,
    override val instructions: String,
    override val text: String,
    override val targetLanguage: TargetLanguage,
    override val sessionId: String,
    override val questions: List<Question>
) : SingleChoiceExercise(id, type, instructions, text, targetLanguage = targetLanguage, sessionId = sessionId, questions = questions)
