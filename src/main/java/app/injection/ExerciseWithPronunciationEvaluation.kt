/*
 * Pronunciation evaluation exposed as LessonContent2: title becomes the solution, text its
 * translation and audio the solution audio. Its constructor order differs from the other
 * evaluation classes, so positional calls must follow this order.
 */
package app.injection

import app.expressions.AvailabilityStatus
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.lesson.LessonContentComponent

/**
 * Evaluation of a pronunciation exercise; the spoken text is the only answer, so it has no
 * per-answer list.
 */
data class ExerciseWithPronunciationEvaluation(
    val id: Long,
    val title: String?,
    val text: String?,
    override val components: List<LessonContentComponent>?,
    val availability: AvailabilityStatus?,
    override val isCorrect: Boolean,
    val isPassed: Boolean,
    val audio: Audio?
) : LessonContent2 {
    override val exerciseId: Long get() = id
    override val solutionAudio: Audio? get() = audio
    override val solution: String? get() = title
    override val translatedSolution: String? get() = text
    override val grammarHelper: List<LessonContentComponent>? get() = components
    /**
     * Not a constructor property, so it stays out of equals, hashCode and copy, and starts false.
     */
    override var isRepeatable: Boolean = false
}
