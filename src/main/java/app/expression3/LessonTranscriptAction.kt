/*
 * One-shot actions the transcript view model sends for the screen to carry out.
 */
package app.expression3

import com.belriria.student.model.learning.expression.Expression

sealed class LessonTranscriptAction {
    data class NavigateToFlashCardBottomSheet(val expression: Expression) : LessonTranscriptAction()
}
