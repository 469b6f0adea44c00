/*
 * Maps each shop list item to the integer view type that ShopViewHolderFactory uses to choose a
 * layout.
 */
package shop

import billing.purchase.SettingsViewModel
import billing.purchase.ShopItemTypes

internal class ShopItemViewTypeMapper : (SettingsViewModel) -> Int {
    override fun invoke(item: SettingsViewModel): Int = with(ShopItemTypes) {
        // The when has no else branch, so a new SettingsViewModel subtype will not compile here
        // until it is given a type.
        when (item) {
            is SettingsViewModel.Header -> TYPE_HEADER
            is SettingsViewModel.ProductCard -> TYPE_PRODUCT
            is SettingsViewModel.Spacer -> TYPE_FREE_LESSONS
            is SettingsViewModel.Footer -> TYPE_SUPPORT
        }
    }

    companion object {
        val instance = ShopItemViewTypeMapper()
    }
}
