/*
 * Models a single-choice listening exercise. Every field is passed straight to
 * SingleChoiceExercise, and the type defaults to MULTIPLE_CHOICE_LISTENING. Text and audio are
 * non-null here, which narrows the nullable properties of the base class.
 */
package com.belriria.student.feature.dashboard.learning.exercise.single_choice

import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.exercise.Audio
import app.model.ExerciseType
import app.singlechoice.Question

data class MultipleChoiceListeningExercise(
    override val id: Long,
    override val type: ExerciseType = ExerciseType.MULTIPLE_CHOICE_LISTENING,
    override val instructions: String,
    override val text: String,
    override val audio: Audio,
    override val targetLanguage: TargetLanguage,
    override val sessionId: String,
    override val questions: List<Question>
) : SingleChoiceExercise(id, type, instructions, text, audio, targetLanguage, sessionId, questions)
