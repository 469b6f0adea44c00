/*
 * Requests level info for the current user's level through the view model's error wrapper, with
 * retry and auto-retry bookkeeping under one key. Each result updates the level and info state,
 * sends a StartAnimation action and clears that key's retry state.
 */
package app.studyplan

import feature.onboarding.items.Level
import kotlinx.coroutines.flow.collectLatest

class LoadCurrentLevelInfo(private val viewModel: StudyPlanViewModelImpl) {

    suspend operator fun invoke() {
        // The level is read once, when the flow is built. All retry calls here use the same
        // "getCurrentLevelInfo" key string, so it must stay identical everywhere.
        val flow = viewModel.processErrors(
            flow = viewModel.userRepository.getCurrentLevelInfo(viewModel.userRepository.getCurrentUser().currentLevel),
            configuration = {
                setRetry("getCurrentLevelInfo", CurrentLevelInfoErrorHandler(viewModel))
                onAutoRetry { autoRetryCount ->
                    viewModel.retryController.setAutoRetryCount(autoRetryCount, "getCurrentLevelInfo")
                    setAdditionalParams(
                        mapOf(
                            "autoRetryCount" to autoRetryCount,
                            "userRetryCount" to viewModel.retryController.getUserRetryCount("getCurrentLevelInfo"),
                            "CONNECTION_TYPE" to viewModel.retryController.getConnectionType()
                        )
                    )
                }
            }
        )

        // collectLatest cancels an unfinished block when a newer value arrives.
        flow.collectLatest { currentLevelInfo ->
            val user = viewModel.userRepository.getCurrentUser()

            // The user is read again here, so the published level comes from the user at emission
            // time, which may differ from the level the request used.
            viewModel._currentLevel.value = Level.fromLevel(user.currentLevel)

            viewModel._levelInfo.value = currentLevelInfo

            viewModel.actions.trySend(StudyPlanAction.StartAnimation)

            // Runs only after the state and action are published.
            viewModel.retryController.clearRetry("getCurrentLevelInfo")
        }
    }

}
