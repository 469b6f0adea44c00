/*
 * Maps each settings entry to a view type number and each number to its row layout, so both tables
 * must use the same numbers.
 */
package app.settings2

import androidx.annotation.LayoutRes
import com.application.xeropan.R

internal fun SettingsEntry.viewType() = when (this) {
    is SettingItem -> 0
    is SettingsHeaderItem -> 1
    is DividerItem -> 2
    is SettingsAuthenticationItem -> 3
    is ImpressumItem -> 4
}

/**
 * Any number outside 0 to 4 throws IllegalArgumentException, so each new view type also needs a
 * layout here.
 */
internal fun layoutResId(viewType: Int): Int {
    @LayoutRes
    val resId: Int = when (viewType) {
        0 -> R.layout.item_settings_list
        1 -> R.layout.item_settings_header
        2 -> R.layout.item_divider
        3 -> R.layout.item_settings_authentication
        4 -> R.layout.item_impressum
        else -> throw IllegalArgumentException("Add new item type as well")
    }
    return resId
}
