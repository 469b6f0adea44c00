/*
 * Declares a callback that receives a setting item and its new switch state.
 */
package app.lessonmenu

import app.settings2.SettingItem

interface SettingsSwitchListener {

    fun onItemSwitchStateChanged(settingsListItem: SettingItem, enabled: Boolean)
}
