/*
 * Maps a stream of possibly null users to their terms and conditions flag, using a private
 * collector that forwards each user's flag downstream.
 */
package app.shop

import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TermsConsentFlow(private val upstream: Flow<User?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val dual = TermsConsentCollector(collector)
        upstream.collect(dual)
    }

    private class TermsConsentCollector(private val downstream: FlowCollector<Boolean>) :
        FlowCollector<User?> {
        override suspend fun emit(value: User?) {
            // A null user is skipped, so no value is emitted for it.
            value?.isTermsAndConditionsAccepted?.let { downstream.emit(it) }
        }
    }
}
