package chatbot.ui

/** The control message sent when every goal of the chatbot is reached. */
typealias GoalsReachedAction = GoalsReached
