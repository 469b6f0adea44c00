/*
 * For one chatbot state, reads the current service and assignment index, sends the message, and
 * streams the answers through the view model's error processing.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chatbot.ui.ChatbotAnswer
import chatbot.OutgoingMessage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first

/** Sends the message through the chatbot service, with errors handled by the view model. */
class SendMessagePipeline(
    private val viewModel: ChatbotViewModelImpl,
    private val message: OutgoingMessage,
) : suspend (FlowCollector<ChatbotAnswer>, Chatbot) -> Unit {
    override suspend fun invoke(
        flowCollector: FlowCollector<ChatbotAnswer>,
        chatbot: Chatbot,
    ) {
        // first() suspends until each module flow has emitted and then takes that one value, so
        // later changes do not affect this send.
        val service = viewModel.blanksModule().first()
        val currentAssignmentIndex = viewModel.assignmentsModule().first()

        // emitAll forwards answers until the send flow completes, or until this call is cancelled
        // because a newer chatbot state has arrived.
        flowCollector.emitAll(
            viewModel.processErrors(
                service.sendMessage(message, currentAssignmentIndex),
                ProcessErrorsHandler(
                    viewModel = viewModel,
                    message = message,
                ),
            )
        )
    }
}
