/*
 * Records FIRST_TIME_ISLAND_ANALYTICS_SENT as true in the user settings and suspends until the
 * update flow completes, collecting but ignoring its values. Retries on error go to an
 * IslandSettingErrorHandler built around the same view model.
 */
package dashboard.learn

import app.user.settings.SettingKey
import kotlinx.coroutines.flow.collect

class UpdateFirstTimeIslandSettingJob(val viewModel: LearnViewModelImpl) {
    suspend fun execute() {
        val settingsUpdateFlow = with(viewModel) {
            viewModel.getUserSettingsRepository().update(
                mapOf(
                    SettingKey.FIRST_TIME_ISLAND_ANALYTICS_SENT to true
                )
            ).processErrors {
                setRetry(
                    tag = "updateFirstTimeOnIslandUserSetting",
                    retryHandler = IslandSettingErrorHandler(viewModel)
                )
            }
        }

        settingsUpdateFlow.collect()
    }
}
