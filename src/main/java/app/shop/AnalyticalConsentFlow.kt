/*
 * Maps a stream of possibly null users to their analytical consent flag, using a wrapping
 * collector that forwards each user's flag to the downstream collector of booleans.
 */
package app.shop

import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnalyticalConsentFlow(private val upstream: Flow<User?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val dual = AnalyticalConsentCollector(collector)
        upstream.collect(dual)
    }

    private class AnalyticalConsentCollector(private val downstream: FlowCollector<Boolean>) :
        FlowCollector<User?> {
        override suspend fun emit(value: User?) {
            // A null user produces no emission, so collectors keep their previous value.
            value?.isAnalyticalConsentAccepted?.let { downstream.emit(it) }
        }
    }
}
