/*
 * Forwards only TRANSLATABLE_LINK_CLICKED to the downstream collector and drops every other UI
 * event, so downstream sees link clicks alone.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl.ChatbotUiEvent
import kotlinx.coroutines.flow.FlowCollector

internal class LinkClickFilterCollector(
    private val downstream: FlowCollector<ChatbotUiEvent>,
) : FlowCollector<ChatbotUiEvent> {

    override suspend fun emit(value: ChatbotUiEvent) {
        if (value == ChatbotUiEvent.TRANSLATABLE_LINK_CLICKED) {
            downstream.emit(value)
        }
    }
}
