/*
 * Records in the user settings, within the view model's scope, that the practice components
 * tooltip flow was shown. A failure registers a retry that reruns this whole function.
 */
package app.practice.expressions

import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsViewModelImpl
import app.user.settings.SettingKey
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal fun PracticeExpressionsViewModelImpl.updatePracticeComponentsTooltipFlowShownUserSetting() {
    viewModelScope.launch {
        userSettingsRepository.saveSettings(mapOf(SettingKey.PRACTICE_COMPONENTS_TOOLTIP_FLOW_SHOWN to true))
            .processErrors { setRetry("updatePracticeComponentsTooltipFlowShownUserSetting") { updatePracticeComponentsTooltipFlowShownUserSetting() } }
            .collect()
    }
}
