/*
 * Groups passive, active and favourite expression counts with a passive-to-active ratio, its
 * nullable prior-week difference, categories and a lesson availability status.
 */
package app.expressions

import com.belriria.student.model.practice.ExpressionCategory

data class ExpressionStatistics(
    val passiveExpressionsCount: Int,
    val activeExpressionsCount: Int,
    val favouriteExpressionsCount: Int,
    val passiveExpressionsLessonAvailabilityStatus: AvailabilityStatus,
    val passiveActiveRatio: Float,
    val passiveActiveRatioPrevWeekDiff: Float?,
    val categories: List<ExpressionCategory>,
)
