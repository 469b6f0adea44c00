/*
 * Forwards a captured setting item and its new checked state to the view model's
 * onItemSwitchStateChanged each time it is invoked, whatever Throwable it receives.
 */
package app.settings.list

import app.settings2.SettingItem

class SwitchStateChangeJob(
    private val viewModel: SettingsViewModelImpl,
    private val item: SettingItem,
    private val isChecked: Boolean
): suspend (Throwable) -> Unit {

    override suspend operator fun invoke(throwable: Throwable) {
        viewModel.onItemSwitchStateChanged(
            settingsListItem = item,
            newValue = isChecked
        )
    }
}
