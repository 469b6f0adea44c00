/*
 * DiffUtil callback that tells a RecyclerView how to match and compare expression list rows
 * between two list versions. Rows are matched by id and concrete class, except dividers, which
 * match on their loading flag. Rows with data are then compared by data-class equality, and the
 * loading row and dividers are always treated as unchanged.
 */
package app.expressionlist2

import androidx.recyclerview.widget.DiffUtil

object ExpressionItemDiffCallback: DiffUtil.ItemCallback<ExpressionListItem>() {
    override fun areContentsTheSame(oldItem: ExpressionListItem, newItem: ExpressionListItem): Boolean {
        return if (oldItem::class.java != newItem::class.java) {
            false
        } else if (oldItem is ExpressionListItem.ExpressionItem && newItem is ExpressionListItem.ExpressionItem) {
            oldItem == newItem
        } else if (oldItem is ExpressionListItem.ExpressionLoadingItem && newItem is ExpressionListItem.ExpressionLoadingItem) {
            oldItem == newItem
        } else if (oldItem is ExpressionListItem.EmptyItem && newItem is ExpressionListItem.EmptyItem) {
            oldItem == newItem
        } else if ((oldItem is ExpressionListItem.LoadingItem && newItem is ExpressionListItem.LoadingItem)
            || (oldItem is ExpressionListItem.DividerItem && newItem is ExpressionListItem.DividerItem)) {
            true
        } else {
            // Reached only by a subtype without a branch above, which throws
            // IllegalStateException, so each new subclass needs its own branch.
            error("Please add new item types as well!")
        }
    }

    override fun areItemsTheSame(oldItem: ExpressionListItem, newItem: ExpressionListItem): Boolean {
        return if (oldItem is ExpressionListItem.DividerItem && newItem is ExpressionListItem.DividerItem) {
            // A divider whose isLoading flips counts as a different item, so it is removed and
            // reinserted rather than rebound.
            oldItem.isLoading == newItem.isLoading
        } else {
            oldItem.id == newItem.id && oldItem::class.java == newItem::class.java
        }
    }
}
