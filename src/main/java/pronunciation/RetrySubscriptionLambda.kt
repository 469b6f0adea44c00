/*
 * Retries the current exercise whenever the shared view model emits a retry for its id.
 */
package pronunciation

import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment
import kotlinx.coroutines.flow.filter

internal suspend fun PronunciationFragment.retrySubscriptionLambda() {
    // Retry actions for other exercise ids are dropped.
    sharedViewModel.retryFeedbackActions.filter {
        it == screenModel.currentExercise.value?.id
    }.collect {
        screenModel.retry()
    }
}
