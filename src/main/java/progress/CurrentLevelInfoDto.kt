/*
 * Wraps one LevelInfoDto that Gson reads from the "current_island_info" key.
 */
package progress

import com.google.gson.annotations.SerializedName

data class CurrentLevelInfoDto(
    @SerializedName("current_island_info")
    val currentLevelInfoDto: LevelInfoDto
)
