/*
 * Carries one page of expressions, a flag for a following page, a nullable category and a lesson
 * availability status.
 */
package app.expressions

import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.practice.ExpressionCategory

data class ExpressionList(
    val hasNextPage: Boolean,
    val expressions: List<Expression>,
    val category: ExpressionCategory?,
    val lessonAvailabilityStatus: AvailabilityStatus,
)
