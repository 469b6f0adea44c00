/*
 * Passes each outgoing message from a flow to the view model's sendMessageToBot, always with true
 * as the second argument.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chatbot.OutgoingMessage
import kotlinx.coroutines.flow.FlowCollector

class SendMessageCollector(
    private val viewModel: ChatbotViewModelImpl,
) : FlowCollector<OutgoingMessage> {
    override suspend fun emit(value: OutgoingMessage) {
        viewModel.sendMessageToBot(value, true)
    }
}
