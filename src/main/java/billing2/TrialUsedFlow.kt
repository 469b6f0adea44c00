/*
 * Maps a flow of lists to booleans through TrialUsedFlowCollector, so true is emitted whenever a
 * source list is non-empty.
 */
package billing2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrialUsedFlow(
    private val source: Flow<List<*>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            TrialUsedFlowCollector(
                downstream = collector,
            )
        )
    }
}
