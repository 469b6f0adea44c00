package chatbot

import chatbot.ui.BotTypingItem
import chatbot.ui.UserMessageItem

/** Typing rows: any two count as having the same contents. */
typealias ChatbotParentListItem = BotTypingItem

/** User message rows: compared by id, text and isCorrect only. */
typealias ChatbotChildListItem = UserMessageItem
