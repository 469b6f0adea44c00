package com.belriria.student.feature.dashboard.learning.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl.InputEvent

internal class BotStateCombiner {

    // A bot message that arrives right after help was opened is replaced by NONE
    suspend operator fun invoke(
        helpShown: InputEvent,
        latest: InputEvent,
    ): InputEvent {
        // Both conditions are needed: a bot message without help opened, or any other event,
        // passes unchanged.
        return if (latest == InputEvent.BOT_SENT_A_MESSAGE &&
            helpShown == InputEvent.HELP_OPENED
        ) {
            InputEvent.NONE
        } else {
            latest
        }
    }
}
