/*
 * Tells DiffUtil how to match and compare rows of the shop list, which holds SettingsViewModel
 * items of several kinds.
 */
package shop

import androidx.recyclerview.widget.DiffUtil
import billing.purchase.SettingsViewModel

/**
 * Shop rows are the same item when they are of one kind and, for product cards, carry the same item
 * id; contents are compared by value.
 */
object ProductDiffCallback : DiffUtil.ItemCallback<SettingsViewModel>() {

    override fun areItemsTheSame(oldItem: SettingsViewModel, newItem: SettingsViewModel): Boolean =
        if (oldItem is SettingsViewModel.ProductCard && newItem is SettingsViewModel.ProductCard) {
            oldItem.itemId == newItem.itemId
        } else {
            // All other pairs match only when both rows have the same runtime class. This includes
            // a product card compared with a row of another kind, and it means two rows of one
            // non-card class always count as the same item.
            oldItem.javaClass == newItem.javaClass
        }

    override fun areContentsTheSame(oldItem: SettingsViewModel, newItem: SettingsViewModel): Boolean =
        oldItem == newItem
}
