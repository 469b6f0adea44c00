/*
 * Base of chat list rows: a view type number, an id and a fixed-avatar flag.
 */
package chatbot.ui

sealed class ChatbotListItem(val itemViewType: Int, open val id: String, val showFixedAvatar: Boolean)
