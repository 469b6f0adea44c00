/*
 * Reduces each speech recognizer state to a two-value recording state and emits it downstream.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import kotlinx.coroutines.flow.FlowCollector
import app.recording.SpeechRecognizerState

class RecordingStateCollector(
    private val collector: FlowCollector<ChatbotViewModelImpl.RecordingState>
) : FlowCollector<SpeechRecognizerState> {
    override suspend fun emit(it: SpeechRecognizerState) {
        collector.emit(
            when (it) {
                is SpeechRecognizerState.RecognitionStarted -> {
                    // Only RecognitionStarted counts as recording.
                    ChatbotViewModelImpl.RecordingState.RECORDING
                }
                else -> {
                    // Every other state maps to IDLE, with no deduplication, so consecutive IDLE
                    // values are each emitted.
                    ChatbotViewModelImpl.RecordingState.IDLE
                }
            }
        )
    }
}
