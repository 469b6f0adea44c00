/*
 * Callback that makes the fragment's profile title fully opaque again by setting its alpha to 1.
 */
package app.userprogress

import com.belriria.student.feature.dashboard.learning.lesson.user_progress.UserProgressSummaryFragment

class ResetFirstViewAlpha(
    private val fragment: UserProgressSummaryFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.binding.profileTitle.alpha = 1f
    }
}
