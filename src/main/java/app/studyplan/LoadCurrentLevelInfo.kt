package app.studyplan

import feature.onboarding.items.Level
import kotlinx.coroutines.flow.collectLatest

/**
 * Loads the user's current level and level info into the view model, then starts the screen
 * animation.
 */
class LoadCurrentLevelInfo(private val viewModel: StudyPlanViewModelImpl) {

    suspend operator fun invoke() {
        val flow = viewModel.processErrors(
            flow = viewModel.getUserRepository().observeCurrentUser(),
            errorBlock = {
                setRetry("getCurrentLevelInfo", CurrentLevelInfoErrorHandler(viewModel))
                setOnAutoRetry { autoRetryCount ->
                    viewModel.getRetryController().setAutoRetryCount(autoRetryCount, "getCurrentLevelInfo")
                    setAdditionalParams(
                        mapOf(
                            "autoRetryCount" to autoRetryCount,
                            "userRetryCount" to viewModel.getRetryController().getUserRetryCount("getCurrentLevelInfo"),
                            "CONNECTION_TYPE" to viewModel.getRetryController().getConnectionType()
                        )
                    )
                }
            }
        )

        // collectLatest drops an unfinished block when a newer value arrives, so only the latest
        // emission finishes the retry.
        flow.collectLatest { currentLevelInfo ->
            val user = viewModel.getUserRepository().getCurrentUser()

            // The level is read from the repository's current user, not from the emitted value.
            viewModel.getMutableCurrentLevel().value = Level.fromValue(user.currentLevel)

            viewModel.getMutableLevelInfo().value = currentLevelInfo

            viewModel.getActions().trySend(StudyPlanAction.StartAnimation)

            // Clears the "getCurrentLevelInfo" retry state only after the state and animation
            // updates succeed.
            viewModel.getRetryController().finishRetry("getCurrentLevelInfo")
        }
    }

}
