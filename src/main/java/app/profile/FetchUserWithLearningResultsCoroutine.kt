/*
 * Loads the user with learning results and publishes the results. When the level is new or has
 * changed, it asks the UI to animate the level ring from the previous ratio to the new one.
 */
package app.profile

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion

class FetchUserWithLearningResultsCoroutine(
    private val viewModel: ProfileViewModel
) {
    suspend fun run() {
        // The snapshot is taken before the fetch, so the comparison below is against the user
        // shown earlier.
        val oldUser = viewModel.oldUser.first()
        viewModel
            .processErrors(viewModel.userRepository.getUserWithLearningResults()) {
                setRetry("fetchUserWithLearningResults", FetchUserErrorHandler(viewModel)::handle)
            }
            // Hide the loading indicator once the flow ends, with or without an error.
            .onCompletion { viewModel._isFirstLoading.value = false }
            .collect { userWithLearningResults ->
                viewModel.shouldShowProfileTooltip()
                viewModel._learningResults.value = userWithLearningResults.learningResults
                val newUser = userWithLearningResults.user
                if (oldUser == null || newUser.level != oldUser.level) {
                    // Example: old level 2 at ratio 0.4 and new level 3 at ratio 0.1 give
                    // isLevelUp true and PlayRingChartAnimation(0.4, 0.1, true); with no old user
                    // the effect is (0, new ratio, false).
                    val isLevelUp = oldUser?.level?.let { newUser.level.level > it.level } ?: false
                    viewModel._showOldLevel.value = isLevelUp
                    val oldRatio = oldUser?.level?.levelUpRatio ?: 0f
                    val newRatio = newUser.level.levelUpRatio
                    viewModel.actions.emit(
                        UiEffect.PlayRingChartAnimation(oldRatio, newRatio, isLevelUp)
                    )
                }
            }
    }
}
