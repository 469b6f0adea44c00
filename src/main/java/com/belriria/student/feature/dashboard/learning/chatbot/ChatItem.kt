package com.belriria.student.feature.dashboard.learning.chatbot

import chatbot.ui.ActionItem
import chatbot.ui.PlaceholderSize

/**
 * itemViewType must stay distinct per subclass: Help is 0, Placeholder is 1.
 */
sealed class ChatItem(val itemViewType: Int) {
    data class Help(val message: ActionItem) : ChatItem(0)
    data class Placeholder(val size: PlaceholderSize) : ChatItem(1)
}
