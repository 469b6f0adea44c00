/*
 * Turns each UI event into a flow built from a TranslatableLinkContinuation for that event and the
 * view model's event flow, then forwards that flow's values downstream.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestChatbotState(private val viewModel: ChatbotViewModelImpl) :
    suspend (FlowCollector<ChatbotViewModelImpl.ChatbotUiEvent>, ChatbotViewModelImpl.ChatbotUiEvent) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ChatbotViewModelImpl.ChatbotUiEvent>, event: ChatbotViewModelImpl.ChatbotUiEvent) {
        // emitAll suspends until the built flow completes or this call is cancelled.
        collector.emitAll(lq.t_2(TranslatableLinkContinuation(event), viewModel.eventsFlow()))
    }

}
