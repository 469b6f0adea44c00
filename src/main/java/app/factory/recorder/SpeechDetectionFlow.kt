/*
 * Maps each amplitude sample from the upstream flow to true when it is 2000 or more and to false
 * otherwise. It emits one flag per sample, in the same order.
 */
package app.factory.recorder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpeechDetectionFlow(
    private val upstream: Flow<Double>,
) : Flow<Boolean> {
    companion object {
        /**
         * Minimum amplitude used for determining speech activity.
         */
        private const val MIN_INTERESTING_AMPLITUDE = 2000.0
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return upstream.collect { amplitude ->
            collector.emit(amplitude >= MIN_INTERESTING_AMPLITUDE)
        }
    }
}
