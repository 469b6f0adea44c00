package app.learning

/**
 * The learning results shown on the profile: stars and streak (this session's and in total) and
 * the time spent in the app as hours and minutes.
 */
data class LearningStats(
    val sessionStars: Int,
    val totalStars: Int,
    val sessionStreak: Int,
    val totalStreak: Int,
    val hours: Int,
    val minutes: Int
)
