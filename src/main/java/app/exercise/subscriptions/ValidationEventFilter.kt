/*
 * Decorates a FlowCollector: each emitted Long is compared with the id of the exercise view
 * model's current exercise, and only matching values reach the downstream collector.
 */
package app.exercise.subscriptions

import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import com.belriria.student.model.learning.exercise.Exercise
import app.injection.LessonContent2
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the validation commands aimed at the exercise currently shown
class ValidationEventFilter(private val downstream: FlowCollector<Long>, private val fragment: BaseExerciseFragment) :
    FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        // Read at emission time, so the match uses the exercise that is current when the event
        // arrives.
        val currentExercise = fragment.exerciseViewModel.currentExercise.value
        // Example: with current exercise id 7, an event of 7 passes and 8 is dropped.
        if (currentExercise != null && value == currentExercise.id) {
            downstream.emit(value)
        }
    }
}
