/*
 * Turns a state flow of lesson summaries into a flow of profile image URIs; a wrapping collector
 * drops summaries that have no URI.
 */
package app.userprogress

import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ProfileUriFlow(private val source: StateFlow<LessonResultSummary>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ProfileUriCollector(collector))
    }
}
