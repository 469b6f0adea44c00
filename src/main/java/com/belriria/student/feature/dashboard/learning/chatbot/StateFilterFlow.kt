/*
 * Wraps an input-event flow so that each collection passes through StateFilterCollector and yields
 * only bot-message and help-opened events.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl.InputEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StateFilterFlow(
    private val source: Flow<InputEvent>,
) : Flow<InputEvent> {

    override suspend fun collect(collector: FlowCollector<InputEvent>) {
        source.collect(StateFilterCollector(collector))
    }
}
