/*
 * Drives the flash card divider animation from the speech recognizer state.
 */
package pronunciation

import app.recording.SpeechRecognizerState
import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment

internal suspend fun PronunciationFragment.stateFlowLambda() {
    screenModel.speechRecognizerState.collect {
        when (it) {
            SpeechRecognizerState.RecognitionStarted -> {
                // The divider pulses while recognition is running.
                animationRunner.pulse(binding.flashcardDivider, null)
            }
            else -> {
                // Any other state stops the pulse, including errors and idle.
                animationRunner.clearAnimation(binding.flashcardDivider)
            }
        }
    }
}
