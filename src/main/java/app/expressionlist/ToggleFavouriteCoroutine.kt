package app.expressionlist

import kotlinx.coroutines.flow.FlowCollector
import app.expressionlist2.ExpressionListItem

class ToggleFavouriteCoroutine(
    private val viewModel: ExpressionListViewModelImpl,
    private val item: ExpressionListItem.ExpressionItem,
): suspend (FlowCollector<Boolean>, Throwable) -> Boolean {
    override suspend fun invoke(stepResult: FlowCollector<Boolean>, throwable: Throwable): Boolean {
        // On failure the stored expression is put back, and returning false ends the retry instead
        // of trying the toggle again.
        viewModel.replaceExpression(item.expression)
        return false
    }
}
