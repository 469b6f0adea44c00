/*
 * Wraps typed text as an ActionItem that triggers SEND_MESSAGE, with the flag set to false.
 */
package chatbot.ui

data class FreeText(
    override val text: String
) : ActionItem(text, false, ChatbotAction.SEND_MESSAGE)
