/*
 * Click handler for expression list items; it forwards the clicked item to the fragment's screen
 * model and ignores the index.
 */
package app.practice.expressions

import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment
import items.ExpressionListItem

class ExpressionModelClickLambda(
    private val fragment: PracticeExpressionsFragment
)
: Function2<ExpressionListItem, Int, Unit> {
    override fun invoke(
        model: ExpressionListItem,
        index: Int
    ) {
        fragment.screenModel.showExpression(model) // alert view model
    }
}
