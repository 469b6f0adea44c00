/*
 * Gson payload for a pronunciation exercise built around one required expression, plus id,
 * instructions, type and lesson session.
 */
package exercise.dto

import app.dto.ExpressionDto
import com.google.gson.annotations.SerializedName

data class PronunciationExerciseDto(
    @SerializedName("id") val id: Long,
    @SerializedName("instructions") val instructions: String,
    @SerializedName("type") override val type: Int,
    @SerializedName("lesson_session_id") val lessonSessionId: String,
    @SerializedName("expression") val expression: ExpressionDto
) :
    ExerciseDto
