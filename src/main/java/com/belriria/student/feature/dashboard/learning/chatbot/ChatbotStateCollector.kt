/*
 * Wraps an upstream flow of UI events so that each collection passes its events through
 * LinkClickFilterCollector before they reach the downstream collector.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatbotStateCollector(
    private val upstream: Flow<ChatbotViewModelImpl.ChatbotUiEvent>,
) : Flow<ChatbotViewModelImpl.ChatbotUiEvent> {
    override suspend fun collect(collector: FlowCollector<ChatbotViewModelImpl.ChatbotUiEvent>) {
        upstream.collect(LinkClickFilterCollector(collector))
    }
}
