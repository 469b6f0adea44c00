/*
 * Sends each chatbot's goals list downstream unchanged, once per received chatbot.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import kotlinx.coroutines.flow.FlowCollector

class GoalsMapCollector(private val collector: FlowCollector<List<ChatbotGoal>>) : FlowCollector<Chatbot> {
    override suspend fun emit(it: Chatbot) {
        collector.emit(it.goals)
    }
}
