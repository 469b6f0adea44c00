/*
 * Stores a true value for the home update components tooltip setting through the controller's
 * settings repository. The controller's processErrors wraps the save flow with a retry, and the
 * trailing collect runs the save and waits for it to finish.
 */
package app.engagement

import com.belriria.student.feature.dashboard.user_engagement_controller.UserEngagementControllerImpl as UserEngagementController
import androidx.lifecycle.viewModelScope
import app.user.settings.SettingKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HomeUpdateComponentsTooltipFlowUpdater(
    private val controller: UserEngagementController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.processErrors(
            flow = controller.userSettingsRepository.saveSettings(
                settings = mapOf(
                    SettingKey.HOME_UPDATE_COMPONENTS_TOOLTIP_FLOW_SHOWN to true,
                )
            ),
            configuration = {
                setRetry(
                    id = "updateHomeUpdateComponentsTooltipFlowShownUserSetting"
                ) {
                    // The retry starts another updater of the same type in viewModelScope, which
                    // repeats the save and registers the same retry again.
                    controller.viewModelScope.launch {
                        HomeUpdateComponentsTooltipFlowUpdater(controller).invoke(this)
                    }
                }
            }
        ).collect()
    }
}
