/*
 * Closed set of navigation, progress and tooltip actions that the container view model emits;
 * SubscribeToActionsCoroutine matches on each subtype, so a new subtype needs a branch there.
 */
package app.di.player

import app.lesson.FlowProgress
import app.lesson.LessonItem

sealed class LessonNavigationAction {
    data class NavigateToLessonItem(
        val lessonId: Long,
        val lessonItem: LessonItem,
        val isFirstItem: Boolean
    ) : LessonNavigationAction()

    data object NavigateToLessonResultSummary : LessonNavigationAction()

    data class SetLessonProgress(val lessonProgress: FlowProgress) : LessonNavigationAction()

    data object StartValidationSheetDraggingTooltip : LessonNavigationAction()
    data object StartValidationSheetMiniGrammarTooltip : LessonNavigationAction()
}
