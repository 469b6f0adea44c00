/*
 * Lets a flow of outgoing messages be collected straight into the view model's help-message
 * handling.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chatbot.OutgoingMessage
import kotlinx.coroutines.flow.FlowCollector

/** Passes outgoing help messages to [ChatbotViewModelImpl.processOutgoingHelpMessage]. */
class HelpMessageCollector(
    private val viewModel: ChatbotViewModelImpl,
) : FlowCollector<OutgoingMessage> {
    override suspend fun emit(value: OutgoingMessage) {
        // emit returns only after processing returns, so the upstream waits for each message in
        // turn.
        viewModel.processOutgoingHelpMessage(value)
    }
}
