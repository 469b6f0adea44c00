/*
 * Base for chatbot action entries, with shouldRestart false unless a subclass overrides it.
 */
package chatbot.ui

abstract class ActionItem(
    open val text: String?,
    open val isClickable: Boolean,
    open val action: ChatbotAction
)  {
    open val shouldRestart = false
}
