package app.expression

import app.expressions.AvailabilityStatus
import com.google.gson.annotations.SerializedName

/**
 * Object class DTO of expression statistics.
 *
 * @property passiveExpressionsCount Total number of passive expressions
 * @property activeExpressionsCount Total number of active expressions
 * @property favouriteExpressionsCount Total number of favorite expressions
 * @property passiveExpressionsLessonAvailabilityStatus Availability status of expression exercise
 *           lesson
 * @property passiveActiveRatio Ratio between passive and active expressions
 * @property passiveActiveRatioPrevWeekDiff Difference of the ratio compared to the previous week
 * @property categories List of categories and their statistic
 */
data class ExpressionStatisticsDto(
    @SerializedName("passive_expression_count")
    val passiveExpressionsCount: Int,

    @SerializedName("active_expression_count")
    val activeExpressionsCount: Int,

    @SerializedName("favourite_count")
    val favouriteExpressionsCount: Int,

    @SerializedName("expression_exercise_lesson_start_status")
    val passiveExpressionsLessonAvailabilityStatus: AvailabilityStatus,

    @SerializedName("passive_active_expression_ration")
    val passiveActiveRatio: Float,

    @SerializedName("passive_active_expression_ration_prev_week_diff")
    val passiveActiveRatioPrevWeekDiff: Float?,

    @SerializedName("categories")
    val categories: List<ExpressionCategoryDto>
)
