package app.practice.expressions

import androidx.lifecycle.viewModelScope
import app.user.settings.SettingKey
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

private fun PracticeExpressionsViewModelImpl.updatePracticeComponentsTooltipFlowShownUserSetting() {
    viewModelScope.launch {
        // Marks the tooltip flow as shown; a failure offers a retry that sends the same update
        // again.
        userSettingsRepository.update(mapOf(SettingKey.PRACTICE_COMPONENTS_TOOLTIP_FLOW_SHOWN to true))
            .processErrors { setRetry("updatePracticeComponentsTooltipFlowShownUserSetting") { updatePracticeComponentsTooltipFlowShownUserSetting() } }
            .collect()
    }
}
