package app.expressions

import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.practice.ExpressionCategory

/** One loaded page of an expression list; hasNextPage tells whether another page can be asked for. */
data class ExpressionPage(
    val hasNextPage: Boolean,
    val expressions: List<Expression>,
    val category: ExpressionCategory?,
    val lessonAvailabilityStatus: AvailabilityStatus
)
