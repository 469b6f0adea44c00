package app.dalsalix

import app.exercise.subscriptions.AudioExerciseViewModel
import app.exercise.subscriptions.ExerciseViewModel
import app.factory.exercise.AnswerItem
import app.injection.ExerciseInjection
import com.belriria.student.model.learning.exercise.BaseDalsaLixExercise
import kotlinx.coroutines.flow.StateFlow
import youtube.player2.PlayerController

interface DalsaLixViewModel :
    ExerciseViewModel,
    PlayerController,
    AudioExerciseViewModel<BaseDalsaLixExercise, ExerciseInjection> {
    /**
     * The solving text is a plain string; displayText carries the styled text.
     */
    val solvingText: StateFlow<String>
    val displayText: StateFlow<CharSequence>
    val answers: StateFlow<List<AnswerItem>>
    fun submitAnswer(answer: AnswerItem)
}
