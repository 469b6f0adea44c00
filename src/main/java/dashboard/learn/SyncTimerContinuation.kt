/*
 * Collects learning timer progress with error handling that retries through CurrentLevelInfoSync
 * under the "getCurrentLevelInfo" key, and clears that retry on each emitted value.
 */
package dashboard.learn

internal suspend fun LearnViewModelImpl.syncTimer() {
    learningTimer.progressFlow.processErrors {
        groupId = "learnFragmentGroup"
        setRetry("getCurrentLevelInfo") { CurrentLevelInfoSync(this@syncTimer)(it) }
        onAutoRetry = RetryCountLogger(this@syncTimer, this)
    }.collect {
        retryController.clearRetry("getCurrentLevelInfo")
    }
}
