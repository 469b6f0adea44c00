/*
 * Maps a Chatbot flow to each chatbot's goals list, subscribing to the source again on every
 * collect through GoalsMapCollector.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GoalsFlow(private val chatbotFlow: Flow<Chatbot>) : Flow<List<ChatbotGoal>> {
    override suspend fun collect(collector: FlowCollector<List<ChatbotGoal>>) {
        chatbotFlow.collect(GoalsMapCollector(collector))
    }
}
