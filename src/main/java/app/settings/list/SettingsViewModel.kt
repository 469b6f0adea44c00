package app.settings.list

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import app.lessonmenu.SettingsSwitchListener
import app.settings2.SettingsEntry
import kotlinx.coroutines.flow.StateFlow

/**
 * Emits one-off navigation events through ActionViewModel and exposes list and loading state
 * through StateFlow.
 */
interface SettingsViewModel: ErrorAwareViewModel, SettingsSwitchListener, ActionViewModel<SettingsEvent> {
    val items: StateFlow<List<SettingsEntry>>
    val loadingState: StateFlow<Boolean>
    fun onItemSelected(item: SettingsEntry)
    fun onRetryClicked()
    fun onBackPressed()
    fun showPromotionCodeError(message: String)
    fun onCopyUserIdClicked()
    fun onPromotionCodeRedeemed(code: String)
}
