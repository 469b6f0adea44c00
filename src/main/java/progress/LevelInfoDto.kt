/*
 * Nested inside CurrentLevelInfoDto, this groups one level's state for Gson: whether the next
 * level is open, the lesson to continue, HUD figures and thematic progress.
 */
package progress

import com.google.gson.annotations.SerializedName
import thematics.ThematicProgress

data class LevelInfoDto(
    @SerializedName("next_island_is_opened")
    val isNextLevelUnlocked: Boolean,
    @SerializedName("continue_info")
    val continueInfoDto: ContinueInfoDto,
    @SerializedName("island_hud")
    val islandHudDto: IslandHudDto,
    @SerializedName("thematics")
    val thematicsProgress: List<ThematicProgress>
)
