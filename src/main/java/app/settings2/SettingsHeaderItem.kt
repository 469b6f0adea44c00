/*
 * Settings section header holding its title string resource and whether it is first in the list.
 */
package app.settings2

import androidx.annotation.StringRes

data class SettingsHeaderItem(@StringRes val stringResId: Int, val isFirstItem: Boolean) :
    SettingsEntry
