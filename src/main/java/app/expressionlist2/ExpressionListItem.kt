/*
 * Sealed set of expression list rows, each with a Long id that ExpressionItemDiffCallback uses to
 * pair old and new rows.
 */
package app.expressionlist2

import app.model.LongIdentifiable
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.model.learning.expression.Expression

sealed class ExpressionListItem(
    override val id: Long
) : LongIdentifiable {
    // Placeholder items use fixed ids at the bottom of the Long range
    data class DividerItem(val isLoading: Boolean) : ExpressionListItem(Long.MIN_VALUE + 2)
    /**
     * The id is fixed whatever the type is, so an EmptyItem whose type changes still matches the
     * old row and is only rebound.
     */
    data class EmptyItem(val type: ExpressionListType) : ExpressionListItem(Long.MIN_VALUE + 1)
    data class ExpressionItem(
        override val id: Long,
        val expression: Expression
    ) : ExpressionListItem(id)
    data class ExpressionLoadingItem(override val id: Long) : ExpressionListItem(id)
    data object LoadingItem : ExpressionListItem(Long.MIN_VALUE)
}
