/*
 * Contract for the UI mode switcher, which exposes entries as state, takes selection and save
 * clicks, and emits UiModeAction events.
 */
package app.settings.uimode

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import app.settings2.SettingsEntry
import kotlinx.coroutines.flow.StateFlow

interface UiModeSwitcherViewModel: ErrorAwareViewModel, ActionViewModel<UiModeAction> {
    fun observeItems(): StateFlow<List<SettingsEntry>>
    fun selectItem(item: SettingsEntry)
    fun onSaveButtonClicked()
}
