/*
 * Builds a ChatbotServiceImpl for the given Chatbot, passing along the API client, Android context
 * and user repository this factory holds.
 */
package chatbot

import android.content.Context
import api.DynamicUrlApi
import app.user.repository.UserRepository
import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot

class ChatbotSenderFactory(
    private val chatbotApi: DynamicUrlApi,
    private val context: Context,
    private val userRepository: UserRepository
) : ChatbotService.ChatbotServiceFactory {
    override fun create(chatbot: Chatbot) =
        ChatbotServiceImpl(chatbotApi, context, userRepository, chatbot)
}
