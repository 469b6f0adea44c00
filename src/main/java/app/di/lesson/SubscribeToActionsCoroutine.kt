/*
 * Sends every action from the fragment's view model to a new ActionCollector for the fragment.
 */
package app.di.lesson

import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryFragment

suspend fun subscribeToActions(fragment: LessonResultSummaryFragment) {
    // collect suspends until the flow ends or the calling coroutine is cancelled.
    fragment.viewModel.actions.collect(ActionCollector(fragment))
}
