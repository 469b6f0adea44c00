/*
 * Wraps a Boolean collector and passes on only true values, so the wrapped collector never
 * receives false.
 */
package chatbot.ui

import kotlinx.coroutines.flow.FlowCollector

class FilteredFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
