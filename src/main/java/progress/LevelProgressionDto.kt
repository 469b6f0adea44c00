/*
 * Describes one level's star progress, name details and availability as Gson reads it from JSON;
 * the "id" key fills the level number and "current_stars" fills collectedStars.
 */
package progress

import com.google.gson.annotations.SerializedName
import app.dto.LevelNameDetailsDto

data class LevelProgressionDto(
    @SerializedName("id")
    val level: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("current_stars")
    val collectedStars: Int,
    @SerializedName("max_stars")
    val maxStars: Int,
    @SerializedName("island_name_details")
    val levelNameDetails: LevelNameDetailsDto,
    @SerializedName("available")
    val isAvailable: Boolean
)
