/*
 * Runs once for each chatbot state before the send and emits the message into the chat for that
 * chatbot, but only when showLoader is true.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chatbot.OutgoingMessage

class SendMessageEmitAction(
    private val viewModel: ChatbotViewModelImpl,
    private val message: OutgoingMessage,
    private val showLoader: Boolean,
) : suspend (Chatbot) -> Unit {
    override suspend fun invoke(chatbot: Chatbot) {
        if (!showLoader) return
        viewModel.emitChatbotMessage(message, chatbot)
    }
}
