package pronunciation

import app.action.ActionViewModel
import app.di.expression.ExpressionViewModel
import app.exercise.subscriptions.AudioExerciseViewModel
import app.injection.LessonContent2
import app.recording.SpeechRecognizerState
import com.belriria.student.model.learning.exercise.PronunciationExercise
import flashcard.FlashCardModel
import kotlinx.coroutines.flow.StateFlow
import permission2.PermissionState

/**
 * Pronunciation screen contract: audio exercise, action stream and expression state combined.
 */
interface PronunciationViewModel :
    AudioExerciseViewModel<PronunciationExercise, LessonContent2>,
    ActionViewModel<PronunciationAction>, ExpressionViewModel {

    val feedbackState: StateFlow<FlashCardModel?>

    val speechRecognizerState: StateFlow<SpeechRecognizerState>

    /**
     * Whether the record button may currently be pressed.
     */
    val recordButtonEnabled: StateFlow<Boolean>

    /**
     * Raw touch input; down/up pairs are classified by duration downstream.
     */
    fun onTapEvent(touchAction: TimedTouchAction)

    fun onFeedbackReceived(feedbackState: PermissionState)

    fun onRecordingStarted()

    fun onRecordingStopped()

    fun onPlaybackFinished()

    fun retry()
}
