/*
 * For each non-empty item list, emits whether its first item shows the fixed avatar, by chaining
 * NonEmptyGoalsFlow into BooleanMapCollector.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GoalCompletedFlow(private val nonEmptyGoalsFlow: NonEmptyGoalsFlow) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The upstream non-empty filter keeps first() in BooleanMapCollector from throwing.
        nonEmptyGoalsFlow.collect(BooleanMapCollector(collector))
    }
}
