/*
 * Gson payload for a lesson item carrying a list of expressions.
 */
package exercise.dto

import app.dto.ExpressionDto
import com.google.gson.annotations.SerializedName

data class FlashCardsContainingLessonItemDto(
    @SerializedName("id") val id: Long,
    @SerializedName("instructions") val instructions: String?,
    @SerializedName("lesson_session_id") val lessonSessionId: String,
    @SerializedName("expression_list") val expressions: List<ExpressionDto>
) : ExerciseDto {
    /**
     * No type is read from JSON, so it is always null.
     */
    override val type: Int? get() = null
}
