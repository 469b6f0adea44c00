/*
 * Wraps the level items, which Gson reads from the JSON key "island_items".
 */
package app.level

import com.google.gson.annotations.SerializedName

data class LevelContentsDto(
    @SerializedName("island_items")
    val items: List<LevelContentDto>
)
