/*
 * Tells DiffUtil how items of any type in a mixed list match up between an old list and a new one.
 */
package diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.model.LongIdentifiable

/**
 * Diff for list items: items with an id (LongIdentifiable) are the same item when the ids match,
 * other items when they are equal; contents are the same when the items are equal.
 */
class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is LongIdentifiable && newItem is LongIdentifiable) {
            // The class is compared as well as the id, because the list can mix item kinds and two
            // kinds can carry the same id value.
            oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id
        } else {
            oldItem == newItem
        }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
