/*
 * Sends each error from the transcript errors flow to the hosting activity's handleError.
 */
package app.lessoncontent

import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonContentFragment
import com.belriria.student.network.error.handleError
import kotlinx.coroutines.flow.collectLatest

internal class TranscriptErrorsSubscriptionJob(private val fragment: LessonContentFragment) {
    suspend fun run() {
        // The activity is bound once, when run starts, and requireActivity throws if the fragment
        // is not attached at that moment.
        fragment.transcriptViewModel.errorsFlow.collectLatest(fragment.requireActivity()::handleError)
    }
}
