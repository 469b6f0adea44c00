/*
 * Passes lists of chatbot items downstream only when they hold at least one item.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chatbot.ui.ChatbotListItem
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyGoalsCollector(private val collector: FlowCollector<List<ChatbotListItem>>) : FlowCollector<List<ChatbotListItem>> {
    override suspend fun emit(it: List<ChatbotListItem>) {
        // Empty lists are dropped, not emitted, so a later first() call on the list stays valid.
        if (it.isNotEmpty()) collector.emit(it)
    }
}
