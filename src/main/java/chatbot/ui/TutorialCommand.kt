/*
 * Clickable action item with optional text, an action and a restart flag.
 */
package chatbot.ui

data class TutorialCommand(
    override val text: String?,
    override val action: ChatbotAction,
    override val shouldRestart: Boolean
) : ActionItem(text = text, isClickable = true, action = action)
