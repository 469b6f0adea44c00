/*
 * Defines what the summary screen's view model offers: error handling, an action stream, and the
 * current appearance and result summary as state. Its methods take the screen's arguments and UI
 * events.
 */
package app.di.lesson

import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryArgs

import app.base.ErrorAwareViewModel

import kotlinx.coroutines.flow.StateFlow

import app.action.ActionViewModel

interface LessonResultSummaryContract :
    ErrorAwareViewModel, ActionViewModel<LessonSummaryAction> {

    val appearance: StateFlow<ExamType>
    val resultSummary: StateFlow<LessonResultSummary>

    fun bindArgs(args: LessonResultSummaryArgs)
    fun refreshUi()
    /**
     * OnLastAnimationEnd calls this when the last view's entrance animation ends.
     */
    fun onAnimationsFinished()
    fun onPrimaryButtonClicked()
}
