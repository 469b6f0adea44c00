/*
 * Scrolls the fragment's scroll view back to the top each time the shared view model emits a
 * current lesson id; collect suspends for as long as that flow emits.
 */
package app.di.player

import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment
import kotlinx.coroutines.flow.collectLatest

class ExerciseIdEvaluationCollector(private val fragment: LessonItemContainerFragment) {
    suspend fun collect() {
        fragment.sharedViewModel.currentLessonId.collectLatest {
            fragment.binding.scrollView.fullScroll(android.view.View.FOCUS_UP)
        }
    }
}
