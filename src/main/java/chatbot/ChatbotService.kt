/*
 * Contract for sending a chosen action with the current XP to a chatbot and getting answers as a
 * flow, plus a factory that builds an implementation per Chatbot.
 */
package chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import chatbot.ui.ActionItem
import chatbot.ui.ChatbotAnswer
import kotlinx.coroutines.flow.Flow

interface ChatbotService {

    interface ChatbotServiceFactory {
        fun create(chatbot: Chatbot): ChatbotServiceImpl
    }

    fun sendMessage(outgoingMessage: ActionItem, currentXp: Int) : Flow<ChatbotAnswer>
}
