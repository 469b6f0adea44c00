/*
 * Holds HUD figures that Gson reads from snake_case JSON keys: star counts, current streak, level
 * number and a display name taken from "display_island_name".
 */
package progress

import com.google.gson.annotations.SerializedName

data class IslandHudDto(
    @SerializedName("max_star_count")
    val maxStarCount: Int,

    @SerializedName("collected_star_count")
    val collectedStarCount: Int,

    @SerializedName("current_streak_count")
    val currentStreakCount: Int,

    @SerializedName("level")
    val level: Int,

    @SerializedName("display_island_name")
    val levelDisplayName: String,
)
