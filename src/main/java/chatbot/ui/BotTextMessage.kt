/*
 * Bot text list entry; passes type 0, the id and the negation of showAvatar to ChatbotListItem.
 */
package chatbot.ui

data class BotTextMessage(
    val text: String,
    val avatarImageUri: String?,
    val showAvatar: Boolean,
    val showAudioIcon: Boolean,
    override val id: String
) : ChatbotListItem(0, id, !showAvatar)
