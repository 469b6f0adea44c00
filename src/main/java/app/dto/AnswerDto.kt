/*
 * Pairs an answer id with its display text, read from JSON by Gson.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class AnswerDto(
    @SerializedName("id") val id: Long,
    @SerializedName("text") val text: String
)
