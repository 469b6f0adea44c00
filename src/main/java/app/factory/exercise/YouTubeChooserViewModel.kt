package app.factory.exercise

import app.exercise.subscriptions.ExerciseViewModel
import kotlinx.coroutines.flow.StateFlow
import youtube.player2.PlayerController

/**
 * Combines exercise handling with player control, so one model drives both answers and playback.
 */
interface YouTubeChooserViewModel : ExerciseViewModel,
    PlayerController {

    fun selectAnswer(answerId: Long)

    val answers: StateFlow<List<AnswerItem>>
}
