/*
 * Sends a fragment result marking lesson content as finished for every value the view model's
 * actions flow emits, whatever that value is.
 */
package app.lessoncontent

import androidx.core.os.bundleOf
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonContentFragment

internal class ActionsSubscriptionJob(private val fragment: LessonContentFragment) {
    suspend fun run() {
        fragment.viewModel.actions.collect {
            // requireParentFragment throws if this fragment has no parent when an action arrives.
            fragment.requireParentFragment().parentFragmentManager.setFragmentResult(
                "LESSON_CONTENT_REQUEST_KEY",
                bundleOf("LESSON_CONTENT_FINISHED" to true)
            )
        }
    }
}
