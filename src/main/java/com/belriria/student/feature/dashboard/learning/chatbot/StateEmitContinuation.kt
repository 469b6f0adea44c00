/*
 * Holds one input event and emits that same event to whichever collector is passed to emitTo,
 * suspending until the collector returns.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl.InputEvent
import kotlinx.coroutines.flow.FlowCollector

internal class StateEmitContinuation(
    private val state: InputEvent,
) {

    suspend fun emitTo(collector: FlowCollector<InputEvent>) {
        collector.emit(state)
    }
}
