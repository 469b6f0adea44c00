/*
 * Evaluation result exposed as LessonContent2 by mapping its own fields: title serves as the
 * solution and text as the translated solution.
 */
package app.injection

import app.expressions.AvailabilityStatus
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.lesson.LessonContentComponent

/**
 * Evaluation of an exercise with its verdict on each answer.
 */
data class AnswerData(
    val id: Long,
    val audio: Audio?,
    val availability: AvailabilityStatus?,
    val title: String?,
    val text: String?,
    override val components: List<LessonContentComponent>?,
    val answers: List<EvaluatedAnswer>?,
    val isPassed: Boolean,
    override val isCorrect: Boolean
) : LessonContent2 {
    override val exerciseId: Long get() = id
    override val solutionAudio: Audio? get() = audio
    override val solution: String? get() = title
    override val translatedSolution: String? get() = text
    override val grammarHelper: List<LessonContentComponent>? get() = components
    /**
     * Declared in the class body, so it is left out of equals, hashCode and copy, and it always
     * starts false.
     */
    override var isRepeatable: Boolean = false
}
