/*
 * Sets out the YouTube chooser view model: exercise state plus player control, a flow of answer
 * items and answer selection.
 */
package app.factory.exercise

import app.exercise.subscriptions.ExerciseViewModel
import app.injection.AnswerData
import com.belriria.student.model.learning.exercise.YouTubeChooserExercise
import kotlinx.coroutines.flow.StateFlow
import youtube.player2.PlayerController

interface YouTubeChooserViewModel : ExerciseViewModel<YouTubeChooserExercise, AnswerData>,
    PlayerController {

    fun selectAnswer(answerId: Long)

    val answers: StateFlow<List<AnswerItem>>
}
