/*
 * Defines what the consent settings screen needs from its view model: the enabled state, the entry
 * list, switch callbacks, error handling, save handling and a SettingsAction stream.
 */
package app.consent

import app.base.ErrorAwareViewModel
import app.lessonmenu.SettingsSwitchListener
import app.settings2.SettingsEntry
import kotlinx.coroutines.flow.StateFlow
import app.action.ActionViewModel

interface ConsentModeContract : ErrorAwareViewModel, SettingsSwitchListener,
    ActionViewModel<SettingsAction> {
    val isEnabled: StateFlow<Boolean>
    val items: StateFlow<List<SettingsEntry>>

    fun onSaveButtonClicked()
}
