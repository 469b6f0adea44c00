package app.speech

import kotlinx.coroutines.flow.FlowCollector

class TranscribeRecordedSpeechErrorHandler(
    private val recognizer: OpenAiSpeechRecognizer
) {
    /**
     * Both the collector and the cause are ignored; every failure reports error code 20.
     */
    suspend operator fun invoke(e: FlowCollector<String>, cause: Throwable) {
        // Any failure of the transcription is reported with error code 20
        recognizer.listener.onError(20)
    }
}
