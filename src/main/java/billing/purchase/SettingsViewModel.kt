/*
 * Models the shop list as a closed set of row types, so a when over them can cover every row.
 */
package billing.purchase

import androidx.annotation.StringRes
import app.settings2.DividerItem
import app.settings2.DividerStyle
import app.settings2.SettingItem
import com.belriria.student.model.billing.Product
import settings.SettingsScreen

/**
 * The rows of the shop's list, top to bottom: a header, one card per product, the FAQ block and
 * the footer.
 */
sealed class SettingsViewModel {
    data class Header(@StringRes val titleRes: Int, val showCrown: Boolean) : SettingsViewModel()

    /**
     * product is nullable, and isOwned and isSelectedProduct are independent flags.
     */
    data class ProductCard(
        val itemId: String,
        val product: Product?,
        val isOwned: Boolean,
        val isSelectedProduct: Boolean,
    ) : SettingsViewModel()

    /**
     * The FAQ block (item_shop_faq, bound as a SettingsState): the five shop questions with the FAQ
     * divider between them. Its argument (null from the shop model) is read by no binding.
     */
    data class Spacer(val heightRes: Int?) : SettingsViewModel(), SettingsScreen.SettingsState {
        /**
         * Built anew on every read, always with the same five questions in this order.
         */
        override val items: List<SettingItem>
            get() = listOf(
                SettingItem.ShopFaqProVsFreeDifferences, SettingItem.ShopFaq7DayTrial,
                SettingItem.ShopFaqLearnOnMultipleDevices, SettingItem.ShopFaqGiftPro,
                SettingItem.ShopFaqWhyChooseBelririaPro,
            )
        /**
         * Every read gives a divider in the FAQ style.
         */
        override val divider: DividerItem get() = DividerItem(DividerStyle.FAQ)
    }

    /**
     * hasTrialPeriod is the only input, so footers with equal flags are equal.
     */
    data class Footer(val hasTrialPeriod: Boolean) : SettingsViewModel()
}
