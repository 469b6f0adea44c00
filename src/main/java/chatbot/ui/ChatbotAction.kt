/*
 * Plain constants with no fields or methods. Whatever a value does is decided wherever a
 * ChatbotAction is switched on.
 */
package chatbot.ui

/**
 * What a chat item asks the conversation to do; the control actions are answered on the device,
 * the others go to the chatbot engine.
 */
enum class ChatbotAction {
    SEND_MESSAGE,
    SEND_HELP,
    START_CONVERSATION,
    CONTINUE,
    RESTART,
    CLOSE,
    GOALS_REACHED,
    MAX_PROGRESS_REACHED,
    GOALS_AND_PROGRESS_REACHED,
    SHOW_FEATURE_TUTORIAL_FIRST_PART,
    SHOW_FEATURE_TUTORIAL_SECOND_PART,
    SHOW_GOALS_TUTORIAL
}
