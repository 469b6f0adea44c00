/*
 * Adapts a typed collector to a flow of Any?. The cast to T is unchecked, so T has to accept
 * Close.
 */
package conversationguide

import kotlinx.coroutines.flow.FlowCollector

// Passes only close actions on to the downstream collector
class ConversationGuideActionFilter<T>(
    val downstream: FlowCollector<T>,
) : FlowCollector<Any?> {
    /**
     * Actions other than Close are dropped silently, so new action types need a branch here.
     */
    override suspend fun emit(value: Any?) {
        when (value) {
            is ConversationGuideAction.Close -> downstream.emit(value as T)
            else -> {}
        }
    }
}
