/*
 * Maps each review action to its effect on the fragment: hiding the keyboard for the input field,
 * navigating up, or posting a true review result.
 */
package app.factory.reporting

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment
import com.belriria.student.feature.analytics.leave_review.LeaveReviewFragment

internal suspend inline fun ActionHandlerCoroutine(fragment: LeaveReviewFragment, action: LeaveReviewAction) {
    when (action) {
        LeaveReviewAction.HideKeyboard -> {
            fragment.keyboardManager.hideKeyboard(fragment.getCurrentBinding().inputEditText)
        }
        LeaveReviewAction.Close -> {
            // Leaves the screen; the view model emits this last, after SendResult, so the result
            // is posted before the fragment goes away.
            NavHostFragment.findNavController(fragment).navigateUp()
        }
        LeaveReviewAction.SendResult -> {
            // Hands the review result back under the fragment result key
            fragment.setFragmentResult("LEAVE_REVIEW_RESULT_KEY", bundleOf(Pair("LEAVE_REVIEW_BUNDLE_KEY", true)))
        }
    }
}
