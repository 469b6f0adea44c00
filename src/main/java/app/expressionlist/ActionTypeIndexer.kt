/*
 * Maps each ExpressionListItem variant to a fixed integer from 0 to 4. The when has no else
 * branch, so a new variant needs its own branch here.
 */
package app.expressionlist

import app.expressionlist2.ExpressionListItem

object ActionTypeIndexer : (ExpressionListItem) -> Int {
    override fun invoke(item: ExpressionListItem): Int {
        return when (item) {
            is ExpressionListItem.ExpressionItem -> 0
            is ExpressionListItem.ExpressionLoadingItem -> 1
            is ExpressionListItem.DividerItem -> 2
            is ExpressionListItem.EmptyItem -> 3
            ExpressionListItem.LoadingItem -> 4
        }
    }
}
