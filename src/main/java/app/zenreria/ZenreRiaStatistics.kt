/*
 * Lesson timer values mapped by Gson from their serialized JSON keys; all three default to 0.
 */
package app.zenreria

import com.google.gson.annotations.SerializedName

data class ZenreRiaStatistics(
    @SerializedName("timer_available_time")
    var availableMillis: Long = 0,
    @SerializedName("timer_end_date")
    var canLearnAgainAtMillis: Long = 0,
    @SerializedName("timer_end_countdown")
    var millisUntilCanLearnAgain: Long = 0
)
