/*
 * Handles a failed favourite toggle for one item by putting the expression that item holds back
 * into the view model.
 */
package app.expressionlist

import kotlinx.coroutines.flow.FlowCollector
import com.belriria.student.model.learning.expression.Expression
import app.expressionlist2.ExpressionListItem

class ToggleFavouriteCoroutine(
    private val viewModel: ExpressionListViewModel2,
    private val item: ExpressionListItem.ExpressionItem,
): suspend (FlowCollector<Expression>, Throwable) -> Boolean {
    override suspend fun invoke(stepResult: FlowCollector<Expression>, throwable: Throwable): Boolean {
        viewModel.replaceExpression(item.expression)
        // The result is false for every error passed in.
        return false
    }
}
