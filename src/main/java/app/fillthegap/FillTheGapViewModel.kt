/*
 * Contract the fill-the-gap screen binds to. It plays media through PlayerController and the audio
 * exercise base, and exposes the instructions, the gapped solving text and the options for the
 * active gap. Taps on options come back through submitAnswer.
 */
package app.fillthegap

import app.exercise.subscriptions.AudioExerciseViewModel
import app.exercise.subscriptions.ExerciseViewModel
import app.factory.exercise.AnswerItem
import app.injection.ExerciseWithGapsEvaluation
import com.belriria.student.model.learning.exercise.BaseFillTheGapExercise
import kotlinx.coroutines.flow.StateFlow
import youtube.player2.PlayerController

interface FillTheGapViewModel :
    PlayerController,
    AudioExerciseViewModel<BaseFillTheGapExercise, ExerciseWithGapsEvaluation> {
    /**
     * The solving text is a plain string; displayText carries the styled text.
     */
    val solvingText: StateFlow<CharSequence?>
    val displayText: StateFlow<CharSequence>
    val answers: StateFlow<List<AnswerItem>>
    fun submitAnswer(answer: AnswerItem)
}
