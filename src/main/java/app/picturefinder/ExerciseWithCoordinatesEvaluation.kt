/*
 * Carries the graded result of a coordinate-based exercise (solution texts, audio, grammar help
 * and every option with its correctness) and exposes it through LessonContent2. Hashing and text
 * output are written by hand, while equals and copy stay generated from the constructor fields.
 */
package app.picturefinder

import app.expressions.AvailabilityStatus
import app.injection.LessonContent2

import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.lesson.LessonContentComponent

data class ExerciseWithCoordinatesEvaluation(
    override val exerciseId: Long,
    override val solutionAudio: Audio?,
    private val grammarHelperState: AvailabilityStatus?,
    override val solution: String?,
    override val translatedSolution: String?,
    override val grammarHelper: List<LessonContentComponent>?,
    val evaluatedGraphicalOptions: List<EvaluatedGraphicalOption>,
    override val isCorrect: Boolean,
    private val isGoogleTranslated: Boolean
) : LessonContent2 {
    /**
     * Declared in the body, so generated equals and copy ignore it, and a copy always starts with
     * false.
     */
    override var isRepeatable: Boolean = false

    // Hash and text list the fields in a different order than the constructor takes them.
    override fun hashCode(): Int {
        // Every constructor field, the private ones included, feeds the hash, so instances that
        // are equal under generated equals hash alike; isRepeatable does not take part.
        var result = exerciseId.hashCode()
        // Each step multiplies by 31 before adding the next field, and a null field adds 0.
        result = result * 31 + isCorrect.hashCode()
        result = result * 31 + (solution?.hashCode() ?: 0)
        result = result * 31 + (translatedSolution?.hashCode() ?: 0)
        result = result * 31 + (grammarHelper?.hashCode() ?: 0)
        result = result * 31 + (grammarHelperState?.hashCode() ?: 0)
        result = result * 31 + isGoogleTranslated.hashCode()
        result = result * 31 + (solutionAudio?.hashCode() ?: 0)
        result = result * 31 + evaluatedGraphicalOptions.hashCode()
        return result
    }

    /**
     * The private grammarHelperState and isGoogleTranslated are printed, but isRepeatable is not.
     */
    override fun toString(): String =
        "ExerciseWithCoordinatesEvaluation(exerciseId=$exerciseId, isCorrect=$isCorrect, solution=$solution, " +
            "translatedSolution=$translatedSolution, grammarHelper=$grammarHelper, " +
            "grammarHelperState=$grammarHelperState, isGoogleTranslated=$isGoogleTranslated, " +
            "solutionAudio=$solutionAudio, evaluatedGraphicalOptions=$evaluatedGraphicalOptions)"
}
