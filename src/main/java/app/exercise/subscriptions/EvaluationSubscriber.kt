/*
 * Shows each evaluation result from the exercise view model through the shared view model's
 * showState.
 */
package app.exercise.subscriptions

import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import com.belriria.student.model.learning.exercise.Exercise
import app.injection.LessonContent2
import kotlinx.coroutines.flow.filterNotNull

class EvaluationSubscriber(private val fragment: BaseExerciseFragment) {

    suspend fun subscribe() {
        // Null evaluations are skipped, so showState never receives null.
        fragment.exerciseViewModel.evaluation
            .filterNotNull()
            .collect {
                fragment.sharedViewModel.showState(it)
            }
    }
}
