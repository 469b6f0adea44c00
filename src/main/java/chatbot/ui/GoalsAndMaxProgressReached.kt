/*
 * A single shared chatbot action item whose action is GOALS_AND_PROGRESS_REACHED and whose first
 * argument is null.
 */
package chatbot.ui

data object GoalsAndMaxProgressReached : ActionItem(null, false, ChatbotAction.GOALS_AND_PROGRESS_REACHED)
