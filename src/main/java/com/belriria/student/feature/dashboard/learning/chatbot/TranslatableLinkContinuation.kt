/*
 * Holds one UI event and emits exactly that event to the collector passed to emitTo, suspending
 * until the collector returns.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl.ChatbotUiEvent
import kotlinx.coroutines.flow.FlowCollector

internal class TranslatableLinkContinuation(
    private val event: ChatbotUiEvent,
) {

    suspend fun emitTo(collector: FlowCollector<ChatbotUiEvent>) {
        collector.emit(event)
    }
}
