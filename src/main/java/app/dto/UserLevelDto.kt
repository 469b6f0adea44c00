/*
 * Holds a user's level state from JSON: points, current level, an optional old level, the
 * next_level_points and current_level_points values, and a level-up percentage. equals and
 * hashCode cover all six fields.
 */
package app.dto

import com.google.gson.annotations.SerializedName

class UserLevelDto {
    @SerializedName("points")
    var points = 0
        private set

    @SerializedName("level")
    var level = 0
        private set

    /**
     * Stays null when old_level is absent or null in the JSON, and then hashes as 0.
     */
    @SerializedName("old_level")
    var oldLevel: Int? = null
        private set

    @SerializedName("next_level_points")
    var nextLevelPoints = 0
        private set

    @SerializedName("current_level_points")
    var currentLevelPoints = 0
        private set

    @SerializedName("levelup_percent")
    var levelUpPercent = 0f
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserLevelDto) {
            return false
        }
        if (points != other.points) {
            return false
        }
        if (level != other.level) {
            return false
        }
        if (oldLevel != other.oldLevel) {
            return false
        }
        if (nextLevelPoints != other.nextLevelPoints) {
            return false
        }
        if (currentLevelPoints != other.currentLevelPoints) {
            return false
        }
        // compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, the same rule
        // Float.hashCode follows, so equal objects keep equal hashes.
        return levelUpPercent.compareTo(other.levelUpPercent) == 0
    }

    override fun hashCode(): Int {
        // Example: points 10, level 2 and oldLevel null give 10, then 31*10+2=312, then
        // 31*312+0=9672 before the remaining fields.
        var result = points
        result = 31 * result + level
        result = 31 * result + (oldLevel?.hashCode() ?: 0)
        result = 31 * result + nextLevelPoints
        result = 31 * result + currentLevelPoints
        result = 31 * result + levelUpPercent.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserLevelDto(points=$points, level=$level, " +
                "oldLevel=$oldLevel, nextLevelPoints=$nextLevelPoints, currentLevelPoints=$currentLevelPoints, " +
                "levelUpPercent=$levelUpPercent)"
    }
}
