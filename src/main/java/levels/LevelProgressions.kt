package levels

/** The levels of one course, in the order the server lists them. */
data class LevelProgressions(
    val progressions: List<LevelProgression>,
)
