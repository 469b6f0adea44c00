package flashcard

import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import com.belriria.student.model.learning.expression.Expression
import kotlinx.coroutines.flow.filterNotNull

private suspend fun FlashCardFragment.subscribeToSelectedExpression() {
    // Null ids are skipped; every non-null id is forwarded, even when it matches no loaded
    // expression.
    sharedViewModel.currentExpressionId.filterNotNull().collect { expressionId ->
        val isCurrentExpression =
            (sharedViewModel.expressions.value.firstOrNull() as Expression?)?.let { currentExpression ->
                expressionId == currentExpression.id
            } ?: false
        screenModel.onExpressionSelected(expressionId, isCurrentExpression)
    }
}
