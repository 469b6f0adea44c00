/*
 * Server's picture finder exercise as Gson reads it: one image and the questions asked about it.
 */
package exercise.dto

import app.dto.AssetDto
import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field from its snake_case key, not the Kotlin name.
 */
data class PictureFinderExerciseDto(
    @SerializedName("id") val id: Long,
    @SerializedName("instructions") val instructions: String,
    @SerializedName("type") override val type: Int,
    @SerializedName("lesson_session_id") val lessonSessionId: String,
    @SerializedName("image") val image: AssetDto,
    @SerializedName("questions") val questions: List<PictureFinderQuestionDto>
) : ExerciseDto
