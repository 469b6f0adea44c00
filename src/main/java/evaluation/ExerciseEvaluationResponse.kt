package evaluation

import app.dto.AssetDto
import app.dto.LessonContentComponentDto
import app.expressions.AvailabilityStatus
import com.google.gson.annotations.SerializedName

/**
 * Answer of POST 2/evaluate/exercise/{id}: the verdict on the whole exercise and on each answer.
 */
data class ExerciseEvaluationResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("is_correct") val isCorrect: Boolean,
    @SerializedName("is_passed") val isPassed: Boolean,
    @SerializedName("correct_answer_count") val correctAnswerCount: Int,
    @SerializedName("all_answer_count") val allAnswerCount: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("availability") val availability: AvailabilityStatus?,
    @SerializedName("audio") val audio: AssetDto?,
    @SerializedName("lesson_components") val lessonComponents: List<LessonContentComponentDto>?,
    @SerializedName("answers") val answers: List<EvaluatedAnswerDto>?
) {
    /**
     * The verdict on one answer; text holds the solution (for picture finders "x;y;x2;y2;word").
     */
    data class EvaluatedAnswerDto(
        @SerializedName("id") val id: Long,
        @SerializedName("text") val text: String?,
        @SerializedName("is_correct") val isCorrect: Boolean,
        @SerializedName("correct_answer_ref") val correctAnswerRef: Long?
    )
}
