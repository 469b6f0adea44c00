package app.factory.reporting

import androidx.core.os.bundleOf
import androidx.fragment.app.s_2
import com.belriria.student.feature.analytics.leave_review.LeaveReviewFragment

/**
 * Runs a single action against the fragment, so it must be called while the fragment's view and
 * binding exist.
 */
internal suspend inline fun ActionHandlerCoroutine(fragment: LeaveReviewFragment, action: LeaveReviewAction) {
    when (action) {
        LeaveReviewAction.HideKeyboard -> {
            fragment.keyboardManager.hideKeyboard(fragment.binding.input)
        }
        LeaveReviewAction.Close -> {
            w3.c_2.a(fragment).E()
        }
        LeaveReviewAction.SendResult -> {
            // Hands the review result back under the fragment result key
            s_2.a(bundleOf(Pair("LEAVE_REVIEW_BUNDLE_KEY", true)), fragment, "LEAVE_REVIEW_RESULT_KEY")
        }
    }
}
