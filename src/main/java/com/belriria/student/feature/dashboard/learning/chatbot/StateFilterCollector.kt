/*
 * Lets only BOT_SENT_A_MESSAGE and HELP_OPENED through to the downstream collector. All other
 * input events, such as NONE or USER_INPUT_TEXT_CHANGED, are dropped.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl.InputEvent
import kotlinx.coroutines.flow.FlowCollector

internal class StateFilterCollector(
    private val downstream: FlowCollector<InputEvent>,
) : FlowCollector<InputEvent> {

    override suspend fun emit(value: InputEvent) {
        if (value == InputEvent.BOT_SENT_A_MESSAGE ||
            value == InputEvent.HELP_OPENED
        ) {
            downstream.emit(value)
        }
    }
}
