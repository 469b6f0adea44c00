/*
 * Single action item with no text, not clickable, carrying MAX_PROGRESS_REACHED.
 */
package chatbot.ui

data object MaxProgressReached: ActionItem(null, false, ChatbotAction.MAX_PROGRESS_REACHED)
