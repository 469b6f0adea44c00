/*
 * Callback that makes the fragment's profile subtitle fully opaque again by setting its alpha to
 * 1.
 */
package app.userprogress

import com.belriria.student.feature.dashboard.learning.lesson.user_progress.UserProgressSummaryFragment

class ResetSecondViewAlpha(
    private val fragment: UserProgressSummaryFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.binding.profileSubtitle.alpha = 1f
    }
}
