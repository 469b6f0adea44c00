/*
 * Streams debounced user data into the current level info, setting the loading flag when
 * collection starts and clearing it only if the flow fails.
 */
package dashboard.learn

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

private suspend fun LearnViewModelImpl.loadCurrentLevelInfo() {
    val debouncedUser = userRepository.getDebouncedFlow()
    processErrors(
        debouncedUser.onStart { isCurrentLevelInfoLoading.value = true },
    ) {
        groupId = "learnFragmentGroup"
        retryLambda("getCurrentLevelInfo") {
            // This key pairs with markRetryFinished below, so each collected value after a
            // relaunch marks the retry finished.
            retryController.markRetryStarted("getCurrentLevelInfo")
            viewModelScope.launch { loadCurrentLevelInfo() }
        }
        onAutoRetry = RetryAnalyticsLambda(this@loadCurrentLevelInfo, this)
    }
        .catch {
            isCurrentLevelInfoLoading.value = false
        }
        .collect {
        currentLevelInfo.value = it
        retryController.markRetryFinished("getCurrentLevelInfo")
    }
}
