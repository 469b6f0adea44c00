package app.userprogress

import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary
import kotlinx.coroutines.flow.FlowCollector

// Passes on the user's profile image URI, skipping summaries that have none.
class ProfileUriCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<LessonResultSummary> {
    /**
     * A summary without a user or without a profile image URI emits nothing, so the previous image
     * stays shown.
     */
    override suspend fun emit(value: LessonResultSummary) {
        val url = value.user?.profileImageUri
        if (url != null) {
            downstream.emit(url)
        }
    }
}
