/*
 * Feeds each emitted view model action to the handler; collectLatest cancels an unfinished handler
 * when another action arrives.
 */
package app.factory.reporting

import com.belriria.student.feature.analytics.leave_review.LeaveReviewFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun SubscribeToActionsCoroutine(fragment: LeaveReviewFragment) {
    fragment.viewModel.actions.collectLatest {
        ActionHandlerCoroutine(fragment, it)
    }
}
