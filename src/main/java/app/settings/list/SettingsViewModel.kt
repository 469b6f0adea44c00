package app.settings.list

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import app.drariria.SettingsSwitchListener
import app.settings2.SettingsEntry
import lq.x1_2

/**
 * Emits one-off navigation events through ActionViewModel and exposes list and loading state
 * through x1_2.
 */
interface SettingsViewModel: ErrorAwareViewModel, SettingsSwitchListener, ActionViewModel<SettingsEvent> {
    val items: x1_2<List<SettingsEntry>>
    val loadingState: x1_2<Boolean>
    fun onItemSelected(item: SettingsEntry)
    fun onRetryClicked()
    fun onBackPressed()
    fun showPromotionCodeError(message: String)
}
