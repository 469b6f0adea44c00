/*
 * Returns copies of the goals with isReached set by whether each goal's tag is in the given set.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

class GoalsCopyContinuation : suspend (List<ChatbotGoal>, Set<String>) -> List<ChatbotGoal> {
    override suspend fun invoke(
        goals: List<ChatbotGoal>,
        tags: Set<String>
    ): List<ChatbotGoal> = goals.map { goal ->
        goal.copy(isReached = tags.contains(goal.tag))
    }
}
