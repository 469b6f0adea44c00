/*
 * Reports the check button state of this fragment's exercise to the shared view model as progress,
 * starting once the shared current lesson id equals the fragment's exercise id.
 */
package app.exercise.subscriptions

import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import com.belriria.student.model.learning.exercise.Exercise
import app.injection.LessonContent2
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest

class ShowCheckButtonSubscriber(private val fragment: BaseExerciseFragment) {

    suspend fun subscribe() {
        // Follows the check button state only while this fragment's exercise is the current one
        fragment.sharedViewModel.currentLessonId.filter { it == fragment.exerciseId }.flatMapLatest {
            // Each matching id cancels the previous inner collection and starts a new one on
            // showCheckButton.
            fragment.exerciseViewModel.showCheckButton
        }.collect {
            // Progress is keyed by the fragment's own exercise id, which the filter makes equal to
            // the emitted lesson id.
            fragment.sharedViewModel.updateProgress(fragment.exerciseId, it)
        }
    }
}
