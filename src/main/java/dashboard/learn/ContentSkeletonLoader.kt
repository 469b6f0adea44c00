/*
 * Fetches content for the user's current level after resetting level state, then publishes each
 * emitted result and clears the loading flag.
 */
package dashboard.learn

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private suspend fun LearnViewModelImpl.loadContentSkeleton() {
    resetLevelState()
    val repo = getContentRepository()
    val level = currentUserLevel()
    val flow = repo.getContentByLevel(level)
    processErrors(flow) {
        groupId = "learnFragmentGroup"
        retryLambda("getContentSkeleton") {
            // A retry reruns the whole loader, so level state is reset again first.
            viewModelScope.launch { loadContentSkeleton() }
        }
    }.collect { viewContentTypes ->
        markSkeletonUpdated()
        contentSkeleton.value = viewContentTypes
        isLevelLoading.value = false
    }
}
