/*
 * Tells DiffUtil when two list items of one type are the same entry and when that entry's shown
 * data has changed.
 */
package diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.model.LongIdentifiable

/**
 * Diff for items of one type [T]: items with an id (LongIdentifiable) are the same item when the
 * ids match, other items when they are equal; contents are the same when the items are equal.
 */
class ComparableItemDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        if (oldItem is LongIdentifiable && newItem is LongIdentifiable) {
            // Only the ids are compared here, so an item whose fields changed but whose id stayed
            // the same is updated in place rather than removed and re-added.
            oldItem.id == newItem.id
        } else {
            oldItem == newItem
        }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
