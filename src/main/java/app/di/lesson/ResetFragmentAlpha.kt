/*
 * Makes the summary container fully opaque again when invoked as a callback.
 */
package app.di.lesson

import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryFragment

class ResetFragmentAlpha(private val fragment: LessonResultSummaryFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.summaryContainer.alpha = 1f
    }
}
