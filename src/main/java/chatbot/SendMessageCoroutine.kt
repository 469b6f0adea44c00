/*
 * Turns one user action into a single ChatbotAnswer emitted to a flow collector. Actions with an
 * entry in the service's answer-factory map are answered locally from the current user. All other
 * actions are posted to the chatbot's speech endpoint, and the reply is reshaped into display
 * messages, help texts and earned goal tags. The class reads the API, repository, chatbot and
 * factory map straight off ChatbotServiceImpl.
 */
package chatbot

import api.request.ChatbotMessageRequest
import chatbot.ui.ChatHelp
import chatbot.ui.ChatbotAction
import chatbot.ui.ChatbotAnswer
import chatbot.ui.ChatbotMessage
import chatbot.ui.ConversationPhase
import chatbot.ui.ActionItem
import formatting.toPlainText
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlin.math.max

class SendMessageCoroutine(
    private val service: ChatbotServiceImpl,
    private val item: ActionItem,
    private val requestIndex: Int
) {
    suspend operator fun invoke(collector: FlowCollector<ChatbotAnswer>) {
        // A factory in this map replaces the network call; a missing entry sends the action to the
        // remote endpoint.
        val answerFactory = service.chatbotAnswerFactoryByChatControlAction[item.action]

        if (answerFactory != null) {
            // Only the first user value from the repository flow is taken, and the factory call
            // below asserts that it is non-null.
            val user = service.userRepository.get(100).first()

            collector.emit(
                answerFactory(user!!, requestIndex, service.chatbot)
            )
        } else {
            // START_CONVERSATION sends a fixed reset command in place of the item text, while
            // every other action requires item.text to be non-null. The reply HTML is trimmed,
            // split on br tags, and blank pieces are dropped.
            val chatbotAnswer = service.chatbotApi
                .postToUrl(
                    ChatbotMessageRequest(
                        item.action.takeIf { it == ChatbotAction.START_CONVERSATION }?.let { "system reset" } ?: item.text!!,
                        service.chatbot.partner
                    ),
                    "${service.chatbot.endpoint}/WEBINTERFACE/SPEECH/api.php"
                )
                .let { chatbotAnswerDto ->
                    ChatbotAnswer(
                        progress = chatbotAnswerDto.progress,
                        messages = service.chatbot.let { chatbot ->
                            chatbotAnswerDto.messagesAsHtml
                                .trim()
                                .split("<br />")
                                .filter { it.isNotBlank() }
                                .map { message ->
                                    if (message.contains("<url>")) {
                                        // A piece containing url tags becomes an image message:
                                        // the tags and backslashes are stripped to leave the image
                                        // URI, and it is shown with zero delay.
                                        ChatbotMessage(
                                            imageUri = message
                                                .replace("<url>", "")
                                                .replace("</url>", "")
                                                .replace("\\", "")
                                                .trim(),
                                            delay = 0L,
                                            avatarImageUri = chatbot.partnerImageUri,
                                            targetLanguage = chatbot.targetLanguage,
                                            isSimulatedMessage = false
                                        )
                                    } else {
                                        // A text message gets a delay of 28 per plain-text
                                        // character with a floor of 1000. For example, 20
                                        // characters give 560, which is raised to 1000, while 50
                                        // characters give 1400.
                                        message.trim().let { trimmedMessage ->
                                            ChatbotMessage(
                                                text = trimmedMessage,
                                                delay = max(trimmedMessage.toPlainText().length * 28L, 1000L),
                                                avatarImageUri = chatbot.partnerImageUri,
                                                targetLanguage = chatbot.targetLanguage,
                                                isSimulatedMessage = false
                                            )
                                        }
                                    }
                                }
                        },
                        helpTexts = chatbotAnswerDto.helpTexts.map { dto ->
                            ChatHelp(
                                dto.text.trim(),
                                dto.sendable
                            )
                        },
                        reachedGoalsTags = chatbotAnswerDto.earnedGoals,
                        conversationPhaseWhileTypingMessages = ConversationPhase.BOT_ROUND
                    )
                }

            collector.emit(chatbotAnswer)
        }
    }
}
