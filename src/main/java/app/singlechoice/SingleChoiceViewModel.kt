/*
 * Contract for the single choice screen's view model. On top of the audio exercise contract, it
 * exposes the current question cards as a state flow and takes answer selections by question id
 * and answer id.
 */
package app.singlechoice

import app.exercise.subscriptions.AudioExerciseViewModel
import app.injection.AnswerData
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceExercise
import kotlinx.coroutines.flow.StateFlow

interface SingleChoiceViewModel : AudioExerciseViewModel<SingleChoiceExercise, AnswerData> {

    val questionItems: StateFlow<List<QuestionItem>>

    fun selectAnswer(questionId: Long, answerId: Long)
}
