/*
 * Relays the lesson view model's submit-enabled flag to the content view model as a
 * flash-card-shown event.
 */
package app.lessoncontent

import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonContentFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

internal class FlashCardShowingSubscriptionJob(private val fragment: LessonContentFragment) {
    suspend fun run() {
        // Only react when the flag turns true
        fragment.lessonViewModel.isSubmitEnabled.filter { it }.collectLatest {
            // This runs for each true value, repeats included, and collectLatest cancels an
            // earlier call that has not finished.
            fragment.viewModel.onFlashCardShown()
        }
    }
}
