/*
 * Sends HideKeyboard into the view model's actions when the conversation phase becomes OUTRO;
 * other phases do nothing.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chatbot.ui.ConversationPhase

class OutroStateCoroutine(private val viewModel: ChatbotViewModelImpl) : suspend (ConversationPhase) -> Unit {

    override suspend fun invoke(phase: ConversationPhase) {
        if (phase == ConversationPhase.OUTRO) {
            viewModel.actions.send(ChatbotEvent.HideKeyboard)
        }
    }

}
