/*
 * Handles a failed current-level-info load by counting one user retry under the
 * "getCurrentLevelInfo" key, then restarting the timer sync in the view model's scope.
 */
package dashboard.learn

import androidx.lifecycle.viewModelScope
import dashboard.learn.LearnViewModelImpl
import kotlinx.coroutines.launch

class CurrentLevelInfoSync(private val viewModel: LearnViewModelImpl) {
    suspend operator fun invoke(cause: Throwable) {
        viewModel.retryController.incrementUserRetryCount("getCurrentLevelInfo")
        // The launch means invoke returns without waiting for syncTimer, so callers are not held
        // up by the sync.
        viewModel.viewModelScope.launch {
            viewModel.syncTimer()
        }
    }
}
