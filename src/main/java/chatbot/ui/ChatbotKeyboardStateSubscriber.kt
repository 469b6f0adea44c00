/*
 * Passes keyboard visibility on to the chatbot screen. Each state emitted by the fragment's
 * keyboard manager goes first to the screen model, and OPEN or CLOSED then moves focus onto or off
 * the message input.
 */
package chatbot.ui

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import app.keyboard.KeyboardState
import kotlinx.coroutines.flow.FlowCollector

class ChatbotKeyboardStateSubscriber(private val fragment: ChatbotFragment) {
    private class KeyboardStateCollector(private val fragment: ChatbotFragment) : FlowCollector<KeyboardState> {
        override suspend fun emit(value: KeyboardState) {
            fragment.screenModel.keyboard(value)
            when (value) {
                KeyboardState.OPEN -> fragment.binding.messageInputLayout.messageInput.requestFocus()
                KeyboardState.CLOSED -> fragment.binding.messageInputLayout.messageInput.clearFocus()
                else -> {}
            }
        }

    }

    suspend fun subscribe() {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        fragment.keyboardManager.state.collect(KeyboardStateCollector(fragment))
    }
}
