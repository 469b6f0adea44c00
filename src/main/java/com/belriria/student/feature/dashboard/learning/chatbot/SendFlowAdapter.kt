/*
 * Lets an ActionFlow act as a flow collector by passing each emitted chatbot event into it with
 * send, in order.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import kotlinx.coroutines.flow.FlowCollector
import app.action.ActionFlow

internal class SendFlowAdapter(
    private val events: ActionFlow<ChatbotEvent>,
) : FlowCollector<ChatbotEvent> {

    override suspend fun emit(value: ChatbotEvent) {
        events.send(value)
    }
}
