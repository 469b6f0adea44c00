/*
 * When a chatbot is ready, sets and shows the keyboard's target language first, then shows the
 * conversation start message.
 */
package chatbot.ui

import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl

suspend fun ChatbotViewModelImpl.onChatbotReady(chatbot: Chatbot) {
    keyboard.setTargetLanguage(chatbot.targetLanguage, shouldShow = true)
    showChatbotMessage(getConversationStartMessage(), true)
}
