/*
 * Each collect call subscribes to the upstream and passes every UI event through
 * MappedChatbotEventCollector, which converts it.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps UI events to one-off chatbot events. */
class MappedChatbotEventFlow(
    private val upstream: Flow<ChatbotViewModelImpl.ChatbotUiEvent>,
) : Flow<ChatbotEvent> {
    override suspend fun collect(collector: FlowCollector<ChatbotEvent>) {
        upstream.collect(MappedChatbotEventCollector(collector))
    }
}
