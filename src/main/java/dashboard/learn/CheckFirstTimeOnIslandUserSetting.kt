/*
 * Sends the first-time island analytics event only while the stored flag is false, then launches a
 * job in the view model's scope to update that flag.
 */
package dashboard.learn

import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.user.settings.SettingKey

class CheckFirstTimeOnIslandUserSetting(private val viewModel: LearnViewModelImpl) {
    suspend fun run() {
        // Only the current value is read, with false passed as the default; the launched job runs
        // on its own, so run() returns without waiting for it.
        viewModel.userSettingsRepository.getSetting(SettingKey.FIRST_TIME_ISLAND_ANALYTICS_SENT, false).first().let {
            if (!it) {
                viewModel.analytics.event(AnalyticsEvent.FirstTimeIslandShown)
                viewModel.viewModelScope.launch { UpdateFirstTimeIslandSettingJob(viewModel).run() }
            }
        }
    }
}
