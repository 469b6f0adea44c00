/*
 * Re-emits only the items of each upstream PagingInfo; any other upstream element fails the cast.
 */
package app.classroom

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedPagingFlow(
    private val upstream: Flow<Any>
): Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect {
            collector.emit((it as PagingInfo<*>).items)
        }
    }
}
