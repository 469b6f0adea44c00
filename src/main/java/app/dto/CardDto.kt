/*
 * Maps a card from JSON: an id, an optional expression and translation, a required audio asset and
 * an optional image asset.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CardDto(
    @SerializedName("id") val id: Long,
    @SerializedName("expression") val expression: String?,
    @SerializedName("translated_expression") val translatedExpression: String?,
    @SerializedName("audio") val audio: AssetDto,
    @SerializedName("image") val image: AssetDto?
)
