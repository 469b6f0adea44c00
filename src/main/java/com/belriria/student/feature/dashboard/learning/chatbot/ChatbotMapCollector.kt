/*
 * Turns each emitted Chatbot into a ChatbotService from the view model's factory and emits it
 * downstream.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chatbot.ChatbotService
import kotlinx.coroutines.flow.FlowCollector

class ChatbotMapCollector(
    private val collector: FlowCollector<ChatbotService>,
    private val viewModel: ChatbotViewModelImpl
) : FlowCollector<Chatbot> {
    override suspend fun emit(it: Chatbot) {
        // The factory is called once for every emission, including repeated chatbots.
        collector.emit(viewModel.chatbotServiceFactory.create(it))
    }
}
