/*
 * Single action item with no text, not clickable, carrying GOALS_REACHED.
 */
package chatbot.ui

data object GoalsReached: ActionItem(null, false, ChatbotAction.GOALS_REACHED)
