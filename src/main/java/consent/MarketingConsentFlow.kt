/*
 * Maps a flow of possibly null users to each user's marketing consent flag. It skips null users
 * and does not filter out repeated equal values.
 */
package consent

import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarketingConsentFlow(private val source: Flow<User?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(MarketingConsentCollector(collector))
    }

    class MarketingConsentCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<User?> {
        override suspend fun emit(value: User?) {
            value?.isMarketingConsentAccepted?.let { collector.emit(it) }
        }
    }
}
