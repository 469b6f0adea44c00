/*
 * Records that the home components tooltip flow has been shown by saving one setting with value
 * true through the controller's settings repository. The save flow is wrapped by the controller's
 * error processing, and collecting the result is what runs the save.
 */
package app.engagement

import com.belriria.student.feature.dashboard.user_engagement_controller.UserEngagementControllerImpl as UserEngagementController
import androidx.lifecycle.viewModelScope
import app.user.settings.SettingKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HomeComponentsTooltipFlowUpdater(
    private val controller: UserEngagementController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.processErrors(
            flow = controller.userSettingsRepository.saveSettings(
                settings = mapOf(
                    SettingKey.HOME_COMPONENTS_TOOLTIP_FLOW_SHOWN to true,
                )
            ),
            configuration = {
                setRetry(
                    id = "updateHomeComponentsTooltipFlowShownUserSetting"
                ) {
                    // The retry builds a new updater in the controller's viewModelScope, so a
                    // retried save uses the same setting and the same retry id.
                    controller.viewModelScope.launch {
                        HomeComponentsTooltipFlowUpdater(controller).invoke(this)
                    }
                }
            }
        ).collect()
    }
}
