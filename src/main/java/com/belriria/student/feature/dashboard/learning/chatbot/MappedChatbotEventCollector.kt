/*
 * Converts each UI event into its matching ChatbotEvent and passes it to the wrapped collector.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import kotlinx.coroutines.flow.FlowCollector

class MappedChatbotEventCollector(
    private val collector: FlowCollector<ChatbotEvent>,
) : FlowCollector<ChatbotViewModelImpl.ChatbotUiEvent> {
    override suspend fun emit(value: ChatbotViewModelImpl.ChatbotUiEvent) {
        // The when has no else branch, so adding another event value stops this from compiling
        // until a branch is added.
        val mapped = when (value) {
            ChatbotViewModelImpl.ChatbotUiEvent.TRANSLATABLE_LINK_CLICKED -> ChatbotEvent.ShowTranslation
            ChatbotViewModelImpl.ChatbotUiEvent.TRANSLATION_HIDE_TRIGGER -> ChatbotEvent.HideTranslation
        }
        collector.emit(mapped)
    }
}
