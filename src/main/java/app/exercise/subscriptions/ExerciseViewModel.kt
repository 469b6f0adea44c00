/*
 * Declares the state flows and commands that an exercise screen's view model exposes, typed by
 * exercise kind and evaluation kind.
 */
package app.exercise.subscriptions

import app.base.ErrorAwareViewModel
import app.injection.LessonContent2
import app.model.Result
import com.belriria.student.model.learning.exercise.Exercise
import kotlinx.coroutines.flow.StateFlow

interface ExerciseViewModel<ExerciseType : Exercise, EvaluationType: LessonContent2> : ErrorAwareViewModel {
    val currentExercise: StateFlow<ExerciseType?>
    /**
     * Stays null until an evaluation exists; EvaluationSubscriber skips null values.
     */
    val evaluation: StateFlow<Result<EvaluationType>?>
    fun setCurrentExerciseId(exerciseId: Long?)
    fun validateExercise()
    fun submitExerciseAnswer(exerciseId: Long, exercise: Exercise?)
    val showCheckButton: StateFlow<Boolean>
    val currentExerciseId: StateFlow<Long?>
}
