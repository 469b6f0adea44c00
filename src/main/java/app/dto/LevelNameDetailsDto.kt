/*
 * Holds display details for one level from JSON, where the numeric level and display level text
 * are non-nullable and the name, cefrCode and icon are optional.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class LevelNameDetailsDto(
    @SerializedName("island_level_number")
    val level: Int,
    @SerializedName("display_island_name")
    val displayName: String?,
    @SerializedName("display_island_level")
    val displayLevel: String,
    @SerializedName("display_island_ker")
    val cefrCode: String?,
    @SerializedName("icon")
    val icon: String?,
)
