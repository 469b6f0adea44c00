/*
 * Contract for the odd-one-out exercise screen: it exposes the answer items as observable state
 * and accepts the id of the selected answer.
 */
package app.exercise.oddoneout

import app.factory.exercise.AnswerItem
import com.belriria.student.model.learning.exercise.OddOneOutExercise
import app.exercise.subscriptions.ExerciseViewModel
import kotlinx.coroutines.flow.StateFlow
import app.injection.LessonContent2

interface OddOneOutViewModel : ExerciseViewModel<OddOneOutExercise, LessonContent2> {
    val answerItems: StateFlow<List<AnswerItem>>
    fun selectAnswer(answerId: Long)
}
