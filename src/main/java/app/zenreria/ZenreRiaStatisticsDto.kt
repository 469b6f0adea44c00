/*
 * Pairs the timer statistics, which may be null, with sales position info under their JSON keys.
 */
package app.zenreria

import app.billing.dto.TimerSalesInfoDto
import com.google.gson.annotations.SerializedName

data class ZenreRiaStatisticsDto(
    @SerializedName("lesson_timer_statistics")
    var zenreRiaStatistics: ZenreRiaStatistics? =null,
    @SerializedName("sales_position_info")
    var salesInfo: TimerSalesInfoDto
)
