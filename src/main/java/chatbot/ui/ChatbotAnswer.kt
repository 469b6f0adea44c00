/*
 * Holds one bot reply: its messages, progress, help actions, reached goal tags and the typing
 * phase.
 */
package chatbot.ui

data class ChatbotAnswer(
    val messages: List<ChatbotMessage>,
    val progress: Int,
    val helpTexts: List<ActionItem>,
    val reachedGoalsTags: List<String>,
    val conversationPhaseWhileTypingMessages: ConversationPhase
)
