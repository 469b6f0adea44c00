/*
 * Passes only SpeechRecognizerState.Error values on to the wrapped collector and drops every other
 * emitted value without effect.
 */
package chatbot.ui

import app.recording.SpeechRecognizerState
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceCollector(private val upstream: FlowCollector<SpeechRecognizerState.Error>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is SpeechRecognizerState.Error) {
           upstream.emit(value)
        }
    }
}
