/*
 * Lists the one-shot commands the summary view model sends to the fragment, each handled by
 * ActionCollector. The commands with no data are singletons with fixed names; CloseScreen prints
 * as "Close".
 */
package app.di.lesson

import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary

sealed class LessonSummaryAction {
    /**
     * This index chooses which star view getAnimationView returns.
     */
    data class PlayStarAnimation(val index: Int) : LessonSummaryAction()
    data class NavigateToUserProgressSummary(val resultSummary: LessonResultSummary) : LessonSummaryAction()
    data class PlayLayoutAnimation(val appearance: ExamType) : LessonSummaryAction()
    /**
     * The level is returned to the calling activity in the result intent.
     */
    data class ReturnRecommendedLevel(val recommendedLevel: Int) : LessonSummaryAction()
    data object ActivatePrimaryButton : LessonSummaryAction() {
        override fun toString(): String = "ActivatePrimaryButton"
    }
    data object PlayConfettiAnimation : LessonSummaryAction() {
        override fun toString(): String = "PlayConfettiAnimation"
    }
    data object PlayLessonCompletedAnimation : LessonSummaryAction() {
        override fun toString(): String = "PlayLessonCompletedAnimation"
    }
    data object CloseScreen : LessonSummaryAction() {
        override fun toString(): String = "Close"
    }
}
