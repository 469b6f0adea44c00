/*
 * Maps list items to view types, with categories as 0 and loading items as 1; any other item
 * throws IllegalArgumentException.
 */
package app.practice.expressions

import items.ExpressionListItem

object ModelTypeIndex : Function1<ExpressionListItem, Int> {
    override fun invoke(item: ExpressionListItem): Int {
        return when(item) {
            is ExpressionListItem.ExpressionCategoryItem -> 0
            is ExpressionListItem.ExpressionCategoryLoadingItem -> 1
            else -> throw IllegalArgumentException("No view type for $item")
        }
    }
}
