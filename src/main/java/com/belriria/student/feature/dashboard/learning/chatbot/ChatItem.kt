/*
 * Two kinds of rows for the help panel, a help text that wraps an ActionItem and a sized
 * placeholder, each with a fixed view type of 0 or 1.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chatbot.ui.ActionItem
import chatbot.ui.PlaceholderSize

sealed class ChatItem(val itemViewType: Int) {
    data class Help(override val message: ActionItem) : ChatItem(0), HelpChatItem
    data class Placeholder(override val size: PlaceholderSize) : ChatItem(1), PlaceholderChatItem
    interface HelpChatItem { val message: ActionItem }
    interface PlaceholderChatItem { val size: PlaceholderSize }
}
