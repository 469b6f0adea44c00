/*
 * Gson payload for a gap-filling exercise. It maps snake_case JSON keys to a template text with
 * gaps, answer options, optional questions, audio, video and an expression.
 */
package exercise.dto

import app.dto.AnswerDto
import app.dto.AssetDto
import app.dto.ExpressionDto
import app.dto.GapDto
import com.google.gson.annotations.SerializedName

data class ExerciseWithGapsDto(
    @SerializedName("id") val id: Long,
    @SerializedName("instructions") val instructions: String,
    @SerializedName("type") override val type: Int,
    @SerializedName("lesson_session_id") val lessonSessionId: String,
    @SerializedName("template") val templateText: String?,
    @SerializedName("answer_options") val answers: List<AnswerDto>,
    @SerializedName("gaps") val gaps: List<GapDto>,
    @SerializedName("questions") val questions: List<QuestionDto>?,
    @SerializedName("audio") val audio: AssetDto?,
    @SerializedName("video") val video: AssetDto?,
    @SerializedName("expression") val expression: ExpressionDto?
) : ExerciseDto
