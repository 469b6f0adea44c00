/*
 * Help action with caller-set text and clickability that always sends SEND_HELP.
 */
package chatbot.ui

data class ChatHelp(override val text: String, override val isClickable: Boolean) : ActionItem(text = text, isClickable = isClickable, action = ChatbotAction.SEND_HELP)
