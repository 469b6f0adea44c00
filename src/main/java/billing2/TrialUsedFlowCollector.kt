/*
 * Emits one boolean per received list: false for an empty list and true otherwise, whatever the
 * contents.
 */
package billing2

import kotlinx.coroutines.flow.FlowCollector

internal class TrialUsedFlowCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        val isNotEmpty = value.isNotEmpty()
        downstream.emit(isNotEmpty)
    }
}
