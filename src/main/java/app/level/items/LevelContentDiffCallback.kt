/*
 * Tells DiffUtil how to compare ListItem lists. Two items are the same item when their id and
 * runtime class both match, and their contents are the same when equals says so. That lets one id,
 * such as -1, stand for different item types without them being confused.
 */
package app.level.items

import androidx.recyclerview.widget.DiffUtil

object LevelContentDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.id == newItem.id && oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            // Mismatched classes return false early, so each branch below sees only same-type
            // pairs. The else branch is reached only by a subtype that has no branch of its own,
            // and it throws.
            oldItem::class.java != newItem::class.java -> false
            oldItem is ListItem.HeaderItem && newItem is ListItem.HeaderItem -> oldItem == newItem
            oldItem is ListItem.LessonGroupItem && newItem is ListItem.LessonGroupItem -> oldItem == newItem
            oldItem is ListItem.LevelContentLessonItem && newItem is ListItem.LevelContentLessonItem -> oldItem == newItem
            // NextLevelItem is compared by value, so a changed lock state or text is rebound.
            oldItem is ListItem.NextLevelItem && newItem is ListItem.NextLevelItem -> oldItem == newItem
            oldItem is ListItem.LevelDropdownItem && newItem is ListItem.LevelDropdownItem -> oldItem == newItem
            oldItem is ListItem.ConversationGroupItem && newItem is ListItem.ConversationGroupItem -> oldItem == newItem
            oldItem is ListItem.EmptyItem && newItem is ListItem.EmptyItem -> oldItem == newItem
            else -> throw IllegalStateException("Please add new item types as well!")
        }
    }
}
