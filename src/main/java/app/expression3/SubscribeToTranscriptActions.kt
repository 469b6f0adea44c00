/*
 * Collects the fragment's transcript actions until cancelled. For a flashcard navigation, it hands
 * the expression to the shared view model, then dismisses the fragment.
 */
package app.expression3

import com.belriria.student.feature.dashboard.learning.lesson.lesson_transcript.LessonTranscriptFragment

class SubscribeToTranscriptActions(private val fragment: LessonTranscriptFragment) {
    suspend fun subscribe() {
        fragment.viewBinding.actions.collect { action ->
            when (action) {
                is LessonTranscriptAction.NavigateToFlashCardBottomSheet -> { fragment.sharedViewModel.onExpressionClicked(action.expression); fragment.dismiss() }
            }
        }
    }
}
