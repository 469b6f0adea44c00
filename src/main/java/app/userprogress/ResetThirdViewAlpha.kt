/*
 * Callback that makes the fragment's profile hint fully opaque again by setting its alpha to 1.
 */
package app.userprogress

import com.belriria.student.feature.dashboard.learning.lesson.user_progress.UserProgressSummaryFragment

class ResetThirdViewAlpha(
    private val fragment: UserProgressSummaryFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.binding.profileHint.alpha = 1f
    }
}
