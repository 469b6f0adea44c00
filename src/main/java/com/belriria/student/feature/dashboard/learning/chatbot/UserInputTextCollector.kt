/*
 * Turns each text value into a USER_INPUT_TEXT_CHANGED input event, posted with tryEmit. The text
 * itself is discarded, so only the fact that it changed is passed on.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl.InputEvent
import kotlinx.coroutines.flow.FlowCollector

internal class UserInputTextCollector(
    private val viewModel: ChatbotViewModelImpl,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        viewModel.inputEventFlow.tryEmit(InputEvent.USER_INPUT_TEXT_CHANGED)
    }
}
