/*
 * Passes each chatbot answer to the view model together with the original message.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chatbot.ui.ChatbotAnswer
import chatbot.OutgoingMessage
import kotlinx.coroutines.flow.FlowCollector

class SendMessageResultCollector(
    private val viewModel: ChatbotViewModelImpl,
    private val message: OutgoingMessage,
) : FlowCollector<ChatbotAnswer> {
    override suspend fun emit(value: ChatbotAnswer) {
        // userMessageId is read again on each emit, so every answer uses the id the view model
        // holds at that moment.
        viewModel.handleChatbotAnswer(value, viewModel.userMessageId, message)
    }
}
