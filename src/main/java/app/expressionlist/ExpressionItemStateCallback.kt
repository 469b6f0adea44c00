/*
 * Click callback for expression list items that passes the clicked item to the screen model's
 * onItemClicked and ignores the position.
 */
package app.expressionlist

import app.expressionlist2.ExpressionListItem
import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment

class ExpressionItemStateCallback(
    private val fragment: ExpressionListFragment,
) : Function2<ExpressionListItem, Int, Unit> {
    override fun invoke(model: ExpressionListItem, pos: Int) {
        fragment.screenModel.onItemClicked(model)
    }
}
