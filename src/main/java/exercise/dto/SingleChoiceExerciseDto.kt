/*
 * Describes a single-choice exercise as parsed from JSON by Gson, with each property read from the
 * key in its annotation.
 */
package exercise.dto

import app.dto.AssetDto
import app.dto.ExpressionDto
import com.google.gson.annotations.SerializedName

/**
 * The questions are held in a mutable list, while audio, video, expression and template may be
 * absent.
 */
data class SingleChoiceExerciseDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("instructions")
    val instructions: String,
    @SerializedName("type")
    override val type: Int,
    @SerializedName("lesson_session_id")
    val lessonSessionId: String,
    @SerializedName("template")
    val template: String?,
    @SerializedName("questions")
    val questions: MutableList<QuestionDto>,
    @SerializedName("audio")
    val audio: AssetDto?,
    @SerializedName("video")
    val video: AssetDto?,
    @SerializedName("expression")
    val expression: ExpressionDto?
): ExerciseDto
