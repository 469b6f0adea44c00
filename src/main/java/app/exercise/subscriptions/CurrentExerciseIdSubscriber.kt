/*
 * Forwards each lesson id from the shared view model's currentLessonId into the exercise view
 * model as its current exercise id.
 */
package app.exercise.subscriptions

import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import com.belriria.student.model.learning.exercise.Exercise
import app.injection.LessonContent2

class CurrentExerciseIdSubscriber(private val fragment: BaseExerciseFragment) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun subscribe() {
        fragment.sharedViewModel.currentLessonId.collect {
            fragment.exerciseViewModel.setCurrentExerciseId(it)
        }
    }
}
