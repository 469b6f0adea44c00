/*
 * Emits, for each list of chatbot items, the showFixedAvatar flag of the list's first item.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chatbot.ui.ChatbotListItem
import kotlinx.coroutines.flow.FlowCollector

class BooleanMapCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<List<ChatbotListItem>> {
    override suspend fun emit(it: List<ChatbotListItem>) {
        // The list must not be empty, because first() throws on an empty list.
        collector.emit(it.first().showFixedAvatar)
    }
}
