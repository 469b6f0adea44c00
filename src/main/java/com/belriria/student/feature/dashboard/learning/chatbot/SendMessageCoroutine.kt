/*
 * Runs one send cycle: it may switch the phase to BOT_ROUND, then for each chatbot state it runs
 * SendMessageEmitAction and SendMessagePipeline and passes every answer to
 * SendMessageResultCollector.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chatbot.ui.ConversationPhase
import chatbot.OutgoingMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

/** Sends a user message to the bot and hands each answer to the view model. */
class SendMessageCoroutine(
    private val viewModel: ChatbotViewModelImpl,
    private val message: OutgoingMessage,
    private val showLoader: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The phase changes only when this message differs from the view model's last message, so
        // sending the same message again leaves the phase as it is.
        if (message != viewModel.lastMessage()) {
            viewModel.conversationPhaseState().value = ConversationPhase.BOT_ROUND
        }

        // transformLatest cancels a send still running for an earlier chatbot state when a newer
        // state arrives, so only answers for the newest state continue.
        viewModel.chatbotState()
            .onEach(SendMessageEmitAction(viewModel, message, showLoader))
            .transformLatest(SendMessagePipeline(viewModel, message))
            .collect(SendMessageResultCollector(viewModel, message))
    }
}
