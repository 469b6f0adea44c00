/*
 * Passes a switch toggle to the listener together with the item bound to the row.
 */
package app.lessonmenu

import android.widget.CompoundButton

import app.ui.binding.SettingsItemBinding

class SettingsCheckedListener(private val settingsItem: SettingsItemBinding, private val viewModel: SettingsSwitchListener) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The item is read when the switch is toggled, so a row bound to a new item reports that
        // item.
        viewModel.onItemSwitchStateChanged(settingsItem.mViewModel!!, isChecked)
    }
}
