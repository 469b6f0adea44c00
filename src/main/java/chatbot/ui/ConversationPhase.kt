/*
 * Plain constants; nothing here orders the phases or moves between them.
 */
package chatbot.ui

/** Whose turn it is in the chatbot conversation, or which scripted part is running. */
enum class ConversationPhase {
    TUTORIAL,
    MAIN,
    BOT_ROUND,
    USER_ROUND,
    OUTRO
}
