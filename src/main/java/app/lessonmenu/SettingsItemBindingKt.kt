/*
 * Sets or clears a row's switch listener depending on whether its bound item is a switch.
 */
package app.lessonmenu

import app.settings2.isSwitch

import app.ui.binding.SettingsItemBinding

fun SettingsItemBinding.configureSettingsItem(viewModel: SettingsSwitchListener) {
    val item = mViewModel
    with(toggleSwitch) {
        if (item != null && item.isSwitch()) {
            setOnCheckedChangeListener(SettingsCheckedListener(this@configureSettingsItem, viewModel))
        } else {
            // Clearing removes any listener left from an earlier configuration of this binding.
            setOnCheckedChangeListener(null)
        }
    }
}
