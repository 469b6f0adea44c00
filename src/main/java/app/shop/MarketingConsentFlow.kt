/*
 * Maps a stream of possibly null users to their marketing consent flag, with a private collector
 * that passes each user's flag on to the downstream boolean collector.
 */
package app.shop

import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarketingConsentFlow(private val upstream: Flow<User?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val dual = MarketingConsentCollector(collector)
        upstream.collect(dual)
    }

    private class MarketingConsentCollector(private val downstream: FlowCollector<Boolean>) :
        FlowCollector<User?> {
        override suspend fun emit(value: User?) {
            // When the user is null, nothing is emitted downstream for that update.
            value?.isMarketingConsentAccepted?.let { downstream.emit(it) }
        }
    }
}
