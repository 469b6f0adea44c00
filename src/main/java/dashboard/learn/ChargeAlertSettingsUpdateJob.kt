/*
 * Sets NEED_TO_SEND_CHARGED_ALERT to false through the view model's user settings repository and
 * suspends until the update flow completes. If the update fails, the registered retry launches a
 * new job in the view model's scope, which repeats the same write.
 */
package dashboard.learn

import androidx.lifecycle.viewModelScope
import app.user.settings.SettingKey
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ChargeAlertSettingsUpdateJob(
    val viewModel: LearnViewModelImpl
) {
    suspend fun execute() {
        with(viewModel) {
            viewModel.getUserSettingsRepository()
                .update(
                    mapOf(
                        SettingKey.NEED_TO_SEND_CHARGED_ALERT to false
                    )
                )
                .processErrors {
                    setRetry("updateNeedToSendChargeAlertSettings") {
                        viewModel.viewModelScope.launch {
                            ChargeAlertSettingsUpdateJob(viewModel).execute()
                        }
                    }
                    setOnEach { _, _ -> false }
                }
        }.collect()
    }
}
