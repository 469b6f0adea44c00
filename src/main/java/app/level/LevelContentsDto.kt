package app.level

import oc.c_2

/**
 * Wraps the "island_items" array of the level contents response.
 */
data class LevelContentsDto(
    @c_2("island_items")
    val items: List<LevelContentDto>
)
