/*
 * Tells DiffUtil how expression list rows match up between an old list and a new one.
 */
package diff

import androidx.recyclerview.widget.DiffUtil
import items.ExpressionListItem

/** Rows are the same item when their class and id match, and unchanged when they are equal. */
class ExpressionDiffCallback : DiffUtil.ItemCallback<ExpressionListItem>() {
    /**
     * The class check stops two different row kinds that share an id value from being treated as
     * one row.
     */
    override fun areItemsTheSame(oldItem: ExpressionListItem, newItem: ExpressionListItem): Boolean =
        oldItem::class == newItem::class && oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ExpressionListItem, newItem: ExpressionListItem): Boolean =
        oldItem == newItem
}
