/*
 * Copies each current exercise id from the exercise view model back into the shared view model;
 * nothing here filters out null ids.
 */
package app.exercise.subscriptions

import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import com.belriria.student.model.learning.exercise.Exercise
import app.injection.LessonContent2

class ExerciseFilledSubscriber(private val fragment: BaseExerciseFragment) {

    suspend fun subscribe() {
        fragment.exerciseViewModel.currentExerciseId.collect {
            fragment.sharedViewModel.setExerciseId(it)
        }
    }
}
