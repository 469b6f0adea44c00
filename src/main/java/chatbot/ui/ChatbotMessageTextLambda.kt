/*
 * Each call reads message.text afresh and cleans it, and null text stays null.
 */
package chatbot.ui

import textutils.clean

class ChatbotMessageTextLambda(private val message: ChatbotMessage): () -> String? {
    override fun invoke(): String? {
        return message.text?.clean()
    }

}
