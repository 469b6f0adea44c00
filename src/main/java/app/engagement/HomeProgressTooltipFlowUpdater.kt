/*
 * Marks the home progress tooltip flow as shown by saving that setting as true through the user
 * settings repository. The controller's processErrors wraps the save, and the save only happens
 * when collect runs.
 */
package app.engagement

import com.belriria.student.feature.dashboard.user_engagement_controller.UserEngagementControllerImpl as UserEngagementController
import androidx.lifecycle.viewModelScope
import app.user.settings.SettingKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HomeProgressTooltipFlowUpdater(
    private val controller: UserEngagementController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.processErrors(
            flow = controller.userSettingsRepository.saveSettings(
                settings = mapOf(
                    SettingKey.HOME_PROGRESS_TOOLTIP_FLOW_SHOWN to true,
                )
            ),
            configuration = {
                setRetry(
                    id = "updateHomeProgressTooltipFlowShownUserSetting"
                ) {
                    // On retry a fresh updater is launched in viewModelScope, so the full save,
                    // with this same retry configuration, runs again.
                    controller.viewModelScope.launch {
                        HomeProgressTooltipFlowUpdater(controller).invoke(this)
                    }
                }
            }
        ).collect()
    }
}
