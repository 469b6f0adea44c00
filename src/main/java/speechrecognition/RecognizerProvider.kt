package speechrecognition

import android.speech.SpeechRecognizer

/**
 * Provides an object [SpeechRecognizer] to speech recognition services
 */
interface RecognizerProvider {
    /**
     * Each call returns a SpeechRecognizer for the caller to use.
     */
    fun createRecognizer(): SpeechRecognizer
}
