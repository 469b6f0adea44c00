/*
 * Declares the summary screen's view model contract: state flows for the screen's data, callbacks
 * for user actions, and a SummaryAction stream inherited from ActionViewModel.
 */
package app.userprogress

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary
import com.belriria.student.model.learning.expression.Expression
import kotlinx.coroutines.flow.StateFlow

interface UserProgressSummaryView : ErrorAwareViewModel, ActionViewModel<SummaryAction> {
    fun observeLoading(): StateFlow<Boolean>

    fun observeExpressions(): StateFlow<List<Expression>>

    fun observeSummaryItems(): StateFlow<List<SkillItem>>

    /**
     * The fragment's ring routine calls onLevelTextViewFadeOut once the ring and level text have
     * faded out, and this method once the text has faded back in.
     */
    fun onLevelTextViewFadeIn()

    fun onLevelTextViewFadeOut()

    fun observeLessonResultSummary(): StateFlow<LessonResultSummary>

    fun dismiss()

    fun showLessonResultSummary(lessonResultSummary: LessonResultSummary)

    fun showNextLesson()

    fun onPrimaryButtonClicked()
}
