/*
 * Routes transcript actions to the lesson view model, turning a request to open the flash card
 * bottom sheet into an expression click with the same expression.
 */
package app.lessoncontent

import app.expression3.LessonTranscriptAction
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonContentFragment

internal class TranscriptActionsSubscriptionJob(private val fragment: LessonContentFragment) {
    suspend fun run() {
        fragment.transcriptViewModel.actions.collect { action ->
            when (action) {
                is LessonTranscriptAction.NavigateToFlashCardBottomSheet ->
                    fragment.lessonViewModel.onExpressionClicked(action.expression)
            }
        }
    }
}
