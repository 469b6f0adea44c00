/*
 * Shows the lesson result summary. It raises the loading flag, suspends until the view model's
 * lesson flow emits a non-null lesson, and builds the summary arguments from that lesson, the
 * index and the word set. It then marks the lesson finished, queues the navigation action and
 * pauses the timer.
 */
package app.lesson2

import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryArgs
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class NavigateToLessonResultSummary(private val viewModel: LessonSharedViewModelImpl, private val lessonIndex: Int?, private val selectedWords: Set<String>) {
    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        // Waits until a lesson is available
        val lesson = viewModel.getLessonFlow().filterNotNull().first()
        val args = LessonResultSummaryArgs(
            lessonType = lesson.type,
            sessionId = lesson.sessionId,
            progression = lessonIndex,
            previousReachedGoals = selectedWords,
            assignmentId = viewModel.lessonArguments.value?.assignmentId?.toString()
        )

        viewModel.isFinished.value = true
        // trySend does not suspend, and its result is ignored, so the action is dropped if the
        // channel cannot take it.
        viewModel.actions.trySend(LessonAction.NavigateToLessonResultSummary(args = args))
        // The lesson's learning time is reported as it ends.
        PauseTimerJob(viewModel)()
    }
}
