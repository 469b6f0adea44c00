/*
 * Picks the input interaction state for a conversation phase; the when has no else branch, so a
 * new phase needs its own branch to compile.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chatbot.ui.ConversationPhase
import app.imeaction.InteractionState

class RoundInputModeContinuation : suspend (ConversationPhase) -> InteractionState {
    override suspend fun invoke(round: ConversationPhase): InteractionState = when (round) {
        ConversationPhase.OUTRO, ConversationPhase.TUTORIAL, ConversationPhase.MAIN -> InteractionState.DISABLED
        // Only the user's round fully enables input, while the bot's round still allows typing.
        ConversationPhase.BOT_ROUND -> InteractionState.TYPING_ONLY
        ConversationPhase.USER_ROUND -> InteractionState.ENABLED
    }
}
