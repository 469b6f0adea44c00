package chatbot

import chatbot.ui.ActionItem

/** A message the user side sends to the chatbot: any action item (typed text, help, control). */
typealias OutgoingMessage = ActionItem
