/*
 * Picks the media type to show: an explicit selection wins, otherwise video beats audio, so
 * content with both and no selection gives VIDEO.
 */
package app.lessoncontent

import com.belriria.student.model.learning.lesson.LessonContent

class SelectedMediaTypeLambda {
    fun invoke(
        lessonContent: LessonContent?,
        selectedMediaType: ChatbotAction?
    ): ChatbotAction = selectedMediaType ?: when {
        lessonContent == null -> ChatbotAction.NONE
        lessonContent.video != null -> ChatbotAction.VIDEO
        lessonContent.audio != null -> ChatbotAction.AUDIO
        else -> ChatbotAction.NONE
    }
}
