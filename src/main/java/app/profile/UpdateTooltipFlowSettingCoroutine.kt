/*
 * Saves the flag that the profile settings tooltip was shown, and registers a retry that reruns
 * the whole save.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import app.user.settings.SettingKey
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class UpdateTooltipFlowSettingCoroutine(
    private val viewModel: ProfileViewModel
) {
    suspend fun run() {
        val setting = mapOf(Pair(SettingKey.PROFILE_SETTINGS_TOOLTIP_SHOWN, true))
        // The save flow is drained only for its side effect, and errors go through processErrors
        // with the retry key below.
        viewModel
            .processErrors(viewModel.userSettingsRepository.saveSettings(setting)) {
                setRetry("updateProfileSettingsTooltipFlowShownUserSetting") {
                    viewModel.viewModelScope.launch {
                        // On retry the whole setting update runs again.
                        UpdateTooltipFlowSettingCoroutine(viewModel).run()
                    }
                }
            }
            .collect()
    }
}
