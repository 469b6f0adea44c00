package app.injection

import app.expressions.AvailabilityStatus
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.lesson.LessonContentComponent

/**
 * Evaluation of a single-choice exercise: the exercise [id], the solution audio, the solution
 * [title] and its translation [text], the grammar helper [components] and their [availability],
 * each answer's result and whether the exercise was passed / answered correctly.
 */
data class AnswerData(
    val id: Long,
    val audio: Audio?,
    val availability: AvailabilityStatus?,
    val title: String?,
    val text: String?,
    val components: List<LessonContentComponent>?,
    val answers: List<EvaluatedAnswer>?,
    val isPassed: Boolean,
    override val isCorrect: Boolean
) : LessonContent2 {
    override val exerciseId: Long get() = id
    override val solution: String? get() = title
    override val translatedSolution: String? get() = text
    override val solutionAudio: Audio? get() = audio
    override val grammarHelper: List<LessonContentComponent>? get() = components
    override var isRepeatable: Boolean = false
}
