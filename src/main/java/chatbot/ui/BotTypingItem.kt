package chatbot.ui

// View type 3 is the bot typing indicator in the chat list.
data class BotTypingItem(val avatarImageUri: String?, override val id: String) : ChatbotListItem(3, id, true)
