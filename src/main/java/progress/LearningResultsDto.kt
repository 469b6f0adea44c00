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
