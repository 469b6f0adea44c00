/*
 * Reports the end of the entrance animations once, when the animation of the list's last view
 * ends.
 */
package app.di.lesson

import android.view.View

import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryFragment

class OnLastAnimationEnd(
    private val index: Int,
    private val views: List<View>,
    private val fragment: LessonResultSummaryFragment
) : () -> Unit {
    override fun invoke() {
        // For three views, only the listener with index 2 calls the view model.
        if (index == views.lastIndex) {
            fragment.viewModel.onAnimationsFinished()
        }
    }
}
