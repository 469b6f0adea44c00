/*
 * Contract for the transcript screen's view model: callers pass lesson content in, observe the
 * resulting UI items, and report expression clicks that lead to actions or errors.
 */
package app.expression3

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.model.learning.lesson.LessonContent
import kotlinx.coroutines.flow.StateFlow
import app.lessoncontent.LessonItemUiModel

interface LessonTranscriptViewModel : ErrorAwareViewModel, ActionViewModel<LessonTranscriptAction> {

    val lessonContentItems: StateFlow<List<LessonItemUiModel>>

    fun setLessonContent(content: LessonContent)
    fun onExpressionClick(expressionId: Long)
}
