/*
 * Forwards each emitted value, cast to String, to the recognizer's listener as a one-element
 * results list.
 */
package app.speech

import kotlinx.coroutines.flow.FlowCollector

class OpenAiTranscriptCollector<T>(private val recognizer: OpenAiSpeechRecognizer): FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        recognizer.listener.onResults(listOf(value as String))
    }
}
