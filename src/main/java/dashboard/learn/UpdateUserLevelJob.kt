/*
 * Raises the user one level. It sends the current level plus one (for example, 3 becomes 4) to the
 * user repository, then reloads the level content items on each emitted result.
 */
package dashboard.learn

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UpdateUserLevelJob(
    private val viewModel: LearnViewModelImpl
) {
    suspend fun execute() {
        val nextLevel = viewModel.fetchCurrentLevel() + 1
        viewModel.resetLevelState()

        with(viewModel) {
            viewModel.getUserRepository()
                .updateLevel(level = nextLevel)
                .processErrors {
                    setGroupId("learnFragmentGroup")
                    setRetry("updateUserLevel") {
                        viewModel.viewModelScope.launch {
                            // A retry reads the level again, so it targets one above whatever
                            // level is current at that time.
                            UpdateUserLevelJob(viewModel).execute()
                        }
                    }
                }
        }.collectLatest {
            viewModel.loadLevelContentItems()
        }
    }
}
