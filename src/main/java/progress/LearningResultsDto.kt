package progress

import com.google.gson.annotations.SerializedName

/**
 * Aggregate learning stats; time_in_app_count is read as minutes, per the property name.
 */
data class LearningResultsDto(
    @SerializedName("collected_stars")
    val collectedStars: Int,
    @SerializedName("perfect_lessons_count")
    val perfectlySolvedLessons: Int,
    @SerializedName("current_streak_count")
    val currentStreak: Int,
    @SerializedName("longest_streak_count")
    val longestStreak: Int,
    @SerializedName("time_in_app_count")
    val minutesSpentInApp: Int
)

/** The profile's stats: stars (collected, perfect lessons), streaks (current, longest), time as hours and minutes. */
fun LearningResultsDto.toLearningStats() = app.learning.LearningStats(
    collectedStars, perfectlySolvedLessons, currentStreak, longestStreak, minutesSpentInApp / 60, minutesSpentInApp % 60
)
