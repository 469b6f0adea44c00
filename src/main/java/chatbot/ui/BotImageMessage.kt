/*
 * Bot image list entry; passes type 1, the id and the negation of showAvatar to ChatbotListItem.
 */
package chatbot.ui

data class BotImageMessage(
    val imageUri: String?,
    val avatarImageUri: String?,
    val showAvatar: Boolean,
    override val id: String
) : ChatbotListItem(1, id, !showAvatar)
