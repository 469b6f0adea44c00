/*
 * Cold flow that maps Chatbot values to ChatbotService values; each collect subscribes to the
 * source again and passes every chatbot through ChatbotMapCollector.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chatbot.ChatbotService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatbotMapFlow(
    private val chatbotFlow: Flow<Chatbot>,
    private val viewModel: ChatbotViewModelImpl
) : Flow<ChatbotService> {
    override suspend fun collect(collector: FlowCollector<ChatbotService>) {
        chatbotFlow.collect(ChatbotMapCollector(collector, viewModel))
    }
}
