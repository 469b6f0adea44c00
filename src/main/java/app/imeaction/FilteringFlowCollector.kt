package app.imeaction

import app.recording.SpeechRecognizerState
import kotlinx.coroutines.flow.FlowCollector

// Passes on only successful speech-recognizer states; everything else is dropped.
class FilteringFlowCollector<T>(
    val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    /**
     * Any value that is not a SpeechRecognizerState.Success is dropped without error, so upstream
     * never sees failures or intermediate states.
     */
    override suspend fun emit(value: Any?) {
        if (value is SpeechRecognizerState.Success) {
            upstream.emit(value)
        }
    }
}
