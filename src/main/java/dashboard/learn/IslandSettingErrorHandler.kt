/*
 * Handles an island-setting error by launching UpdateFirstTimeIslandSettingJob in the view model's
 * viewModelScope, returning without waiting for it.
 */
package dashboard.learn

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class IslandSettingErrorHandler(
    private val viewModel: LearnViewModelImpl
) {

    suspend operator fun invoke(error: Throwable) {
        with(viewModel) {
            viewModelScope.launch {
                UpdateFirstTimeIslandSettingJob(viewModel)()
            }
        }
    }
}
