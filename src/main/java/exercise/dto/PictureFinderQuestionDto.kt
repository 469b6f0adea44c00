/*
 * One question of a picture finder exercise: id and text.
 */
package exercise.dto

import com.google.gson.annotations.SerializedName

data class PictureFinderQuestionDto(
    @SerializedName("id") val id: Long,
    @SerializedName("text") val text: String
)
