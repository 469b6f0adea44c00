/*
 * Declares the pronunciation exercise view model. It adds to the audio exercise, action and
 * expression contracts. The UI observes its StateFlows for feedback, recognizer state, the flash
 * card, the seekbar and the permission blocker. It sends its events back through the methods:
 * touches on the record button, permission changes and returns, navigation to settings, and
 * requests to evaluate, start, cancel, clear or finish.
 */
package pronunciation

import app.action.ActionViewModel
import app.di.expression.ExpressionViewModel
import app.exercise.subscriptions.AudioExerciseViewModel
import app.injection.LessonContent2
import app.model.Result
import app.recording.SpeechRecognizerState
import com.belriria.student.model.learning.exercise.PronunciationExercise
import flashcard.FlashCardModel
import kotlinx.coroutines.flow.StateFlow
import permission2.PermissionState

interface PronunciationViewModel :
    AudioExerciseViewModel<PronunciationExercise, LessonContent2>,
    ActionViewModel<PronunciationAction>, ExpressionViewModel {

    /**
     * Null until a feedback result exists; otherwise holds the evaluation result for the lesson
     * content.
     */
    val feedbackState: StateFlow<Result<LessonContent2>?>

    val speechRecognizerState: StateFlow<SpeechRecognizerState>

    val flashCardModel: StateFlow<FlashCardModel?>

    val showSeekbarForPlayer: StateFlow<Boolean>

    /**
     * Whether the blocker over the record button shows (the microphone permission is denied).
     */
    val shouldShowBlockerView: StateFlow<Boolean>

    /**
     * Receives timed down and up touches; these are the pairs the tap helpers classify.
     */
    fun onRecordButtonTouched(touchEvent: TimedTouchAction)

    fun onPermissionStateChanged(permissionState: PermissionState)

    fun onPermissionReturned()

    fun onSettingsNavigated()

    fun clearResult()

    fun requestEvaluation()

    fun startRecording()

    fun cancelRecording()

    fun onPronunciationFinished()
}
