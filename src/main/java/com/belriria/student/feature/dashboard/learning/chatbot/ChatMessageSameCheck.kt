/*
 * Treats two outgoing messages as the same only when both are GoalsReachedAction; every other pair
 * counts as different.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chatbot.ui.GoalsReachedAction
import chatbot.OutgoingMessage

class ChatMessageSameCheck : (OutgoingMessage, OutgoingMessage) -> Boolean {

    override fun invoke(old: OutgoingMessage, new: OutgoingMessage): Boolean {
        return (old is GoalsReachedAction && new is GoalsReachedAction)
    }

}
