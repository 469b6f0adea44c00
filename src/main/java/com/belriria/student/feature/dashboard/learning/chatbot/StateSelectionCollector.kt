/*
 * Sends a ShowHelp action for every input event it receives. The value of the event is never
 * inspected; only its arrival counts.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl.InputEvent
import kotlinx.coroutines.flow.FlowCollector

internal class StateSelectionCollector(
    private val viewModel: ChatbotViewModelImpl,
) : FlowCollector<InputEvent> {

    override suspend fun emit(value: InputEvent) {
        viewModel.actions.send(ChatbotEvent.ShowHelp)
    }
}
