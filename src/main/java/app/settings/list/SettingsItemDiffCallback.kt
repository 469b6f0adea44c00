/*
 * Tells RecyclerView's DiffUtil how to compare settings entries. areItemsTheSame decides whether
 * two entries are the same row, and areContentsTheSame decides whether that row needs rebinding.
 * Both methods require the same runtime class and then match on five entry types. For example, two
 * SettingItem values with the same id but a changed field are the same item with different
 * contents, so the row is updated in place instead of being removed and inserted.
 */
package app.settings.list

import androidx.recyclerview.widget.DiffUtil
import app.settings2.DividerItem
import app.settings2.ImpressumItem
import app.settings2.SettingItem
import app.settings2.SettingsAuthenticationItem
import app.settings2.SettingsEntry
import app.settings2.SettingsHeaderItem

class SettingsItemDiffCallback : DiffUtil.ItemCallback<SettingsEntry>() {
    override fun areContentsTheSame(
        oldItem: SettingsEntry,
        newItem: SettingsEntry
    ): Boolean {
        // Entries of different runtime classes never match, so each typed branch below only ever
        // compares two entries of the same type.
        if (oldItem.javaClass != newItem.javaClass) return false

        return when {
            oldItem is SettingItem && newItem is SettingItem -> {
                oldItem == newItem
            }
            oldItem is SettingsHeaderItem && newItem is SettingsHeaderItem -> {
                oldItem == newItem
            }
            oldItem is SettingsAuthenticationItem && newItem is SettingsAuthenticationItem -> {
                oldItem == newItem
            }
            // Dividers always count as unchanged, so a divider row is never rebound.
            oldItem is DividerItem && newItem is DividerItem -> true
            oldItem is ImpressumItem && newItem is ImpressumItem -> {
                oldItem == newItem
            }
            else -> throw IllegalStateException("Please add new item types as well!")
        }
    }

    override fun areItemsTheSame(
        oldItem: SettingsEntry,
        newItem: SettingsEntry
    ): Boolean {
        if (oldItem.javaClass != newItem.javaClass) return false

        // An entry type with no branch here throws IllegalStateException during diffing, so a new
        // SettingsEntry subclass needs a branch in both methods.
        return when {
            oldItem is SettingItem && newItem is SettingItem -> {
                oldItem.id == newItem.id
            }
            oldItem is SettingsHeaderItem && newItem is SettingsHeaderItem -> {
                oldItem.stringResId == newItem.stringResId
            }
            oldItem is SettingsAuthenticationItem && newItem is SettingsAuthenticationItem -> {
                oldItem.items == newItem.items
            }
            oldItem is DividerItem && newItem is DividerItem -> true
            oldItem is ImpressumItem && newItem is ImpressumItem -> true
            else -> throw IllegalStateException("Please add new item types as well!")
        }
    }
}
