/*
 * Sealing the hierarchy lets a when over the state be exhaustive without an else branch. Only
 * Success and Error carry a payload, and as data classes they compare by value.
 */
package app.recording

/**
 * State of a speech recognition round: Idle before the first one, RecognitionStarted while the
 * microphone listens, Loading while a recording is transcribed, then Success with the recognised
 * alternatives (best first) or Error with the recognizer's error code
 * (android.speech.SpeechRecognizer.ERROR_*; 3 and 9 mean the microphone is not usable).
 */
sealed class SpeechRecognizerState {
    data object Idle : SpeechRecognizerState()
    data object RecognitionStarted : SpeechRecognizerState()
    data object Loading : SpeechRecognizerState()
    data class Success(val result: List<String>) : SpeechRecognizerState()
    data class Error(val errorCode: Int) : SpeechRecognizerState()
}
