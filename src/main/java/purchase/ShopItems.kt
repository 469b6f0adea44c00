/*
 * Returns a new one-row list on each call: the shop header, without the crown.
 */
package purchase

import billing.purchase.SettingsViewModel
import com.application.xeropan.R

/** The shop's rows while its products are not loaded yet. */
object ShopItems {
    fun defaultItems(): List<SettingsViewModel> =
        listOf(SettingsViewModel.Header(titleRes = R.string.shop_header_title, showCrown = false))
}
