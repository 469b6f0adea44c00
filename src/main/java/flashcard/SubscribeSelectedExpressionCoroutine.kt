/*
 * Forwards each non-null expression id selected in the pager to the screen model. It also reports
 * whether that id matches the first expression in the pager's list; an empty list gives false.
 */
package flashcard

import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import com.belriria.student.model.learning.expression.Expression
import kotlinx.coroutines.flow.filterNotNull

suspend fun FlashCardFragment.subscribeSelectedExpressionCoroutine() {
    pagerViewModel.currentExpressionId.filterNotNull().collect { expressionId ->
        val isCurrentExpression =
            (pagerViewModel.expressions.value.firstOrNull() as Expression?)?.let { currentExpression ->
                expressionId == currentExpression.id
            } ?: false
        getScreenModel().selectExpression(expressionId, isCurrentExpression)
    }
}
