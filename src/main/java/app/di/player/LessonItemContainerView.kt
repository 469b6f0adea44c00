/*
 * Declares what a lesson item container screen must handle: showing a lesson, loading or
 * evaluation results, toggling input and the sheet, and navigation actions of type
 * LessonNavigationAction.
 */
package app.di.player

import com.belriria.student.model.learning.lesson.ExerciseLesson
import app.base.ErrorAwareViewModel
import app.action.ActionViewModel

interface LessonItemContainerView : ErrorAwareViewModel, ActionViewModel<LessonNavigationAction> {
    fun showLesson(lesson: ExerciseLesson)
    fun showEvaluationResult(evaluationId: Long)
    fun showLoading()
    fun setInputEnabled(enabled: Boolean)
    fun setSheetExpanded(expanded: Boolean)
    fun clearExercise()
    fun showValidationSheet()
    fun hideValidationSheet()
    fun setLessonId(id: Long?)
    fun openChoiceDialog()
}
