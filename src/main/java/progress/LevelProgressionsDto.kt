/*
 * Wraps the list of LevelProgressionDto entries found under the "island_progressions" key.
 */
package progress

import com.google.gson.annotations.SerializedName

data class LevelProgressionsDto(
    @SerializedName("island_progressions")
    val progressions: List<LevelProgressionDto>
)
