/*
 * A single shared, non-clickable SEND_HELP item with fixed text.
 */
package chatbot.ui

data object RequestHelp : ActionItem(action = ChatbotAction.SEND_HELP,text = "helpuiinput", isClickable = false)
