/*
 * Flow of recording states taken from the speech recognizer state flow; each collection subscribes
 * to the source and maps every state through RecordingStateCollector.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.recording.SpeechRecognizerState

class RecordingStateFlow(
    private val speechRecognizerState: Flow<SpeechRecognizerState>
) : Flow<ChatbotViewModelImpl.RecordingState> {
    override suspend fun collect(collector: FlowCollector<ChatbotViewModelImpl.RecordingState>) {
        speechRecognizerState.collect(RecordingStateCollector(collector))
    }
}
