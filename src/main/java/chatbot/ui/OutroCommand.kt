/*
 * Clickable action item carrying a text and a caller-chosen ChatbotAction.
 */
package chatbot.ui

data class OutroCommand(override val text: String, override val action: ChatbotAction) : ActionItem(text = null, isClickable = true, action = action)
