/*
 * Maps one input event to a follow-up flow. For a bot message, and only when the first value of
 * the help flow is true, it relays the shared events with that message prepended and debounced by
 * 15 seconds. Every other case emits nothing and completes at once.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl.InputEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart

internal class FlatMapLatestContinuation(
    private val viewModel: ChatbotViewModelImpl,
) {

    suspend fun transform(
        collector: FlowCollector<InputEvent>,
        state: InputEvent,
    ) {
        // After a bot message, an event is passed on only once no further event arrives for 15 seconds
        val helpTrigger: Flow<InputEvent> = if (state == InputEvent.BOT_SENT_A_MESSAGE) {
            // first() reads only one value from helpFlow, so later changes to it have no effect
            // for this state.
            if (viewModel.teachbotHelpFlows.helpFlow().first()) {
                // With a bot message at 0 s and a user event at 5 s, only the user event comes
                // out, at 20 s. With no further events, the bot message itself comes out at 15 s.
                viewModel.sharedEvents.onStart {
                    emit(state)
                }.debounce(15_000L)
            } else {
                emptyFlow()
            }
        } else {
            emptyFlow()
        }
        collector.emitAll(helpTrigger)
    }
}
