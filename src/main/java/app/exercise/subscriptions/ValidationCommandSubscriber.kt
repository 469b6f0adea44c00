/*
 * Turns navigation events carrying the id of the exercise view model's current exercise into a
 * validateExercise call.
 */
package app.exercise.subscriptions

import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import com.belriria.student.model.learning.exercise.Exercise
import app.injection.LessonContent2
import kotlinx.coroutines.flow.FlowCollector

class ValidationCommandSubscriber(private val fragment: BaseExerciseFragment) {

    suspend fun subscribe() {
        // ValidationEventFilter wraps the collector, so events for other exercises, or any event
        // while no exercise is loaded, never trigger validation.
        fragment.sharedViewModel.navigationEvents.collect(
            ValidationEventFilter(object : FlowCollector<Long> {
                // The event value is not used here, since the filter has already matched it.
                override suspend fun emit(value: Long) {
                    fragment.exerciseViewModel.validateExercise()
                }
            }, fragment)
        )
    }
}
