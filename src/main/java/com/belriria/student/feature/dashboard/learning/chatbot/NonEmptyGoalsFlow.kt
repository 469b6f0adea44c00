/*
 * Wraps a flow of chatbot item lists so collectors see only its non-empty lists; each collection
 * filters through NonEmptyGoalsCollector.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chatbot.ui.ChatbotListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyGoalsFlow(private val listItemsFlow: Flow<List<ChatbotListItem>>) : Flow<List<ChatbotListItem>> {
    override suspend fun collect(collector: FlowCollector<List<ChatbotListItem>>) {
        listItemsFlow.collect(NonEmptyGoalsCollector(collector))
    }
}
