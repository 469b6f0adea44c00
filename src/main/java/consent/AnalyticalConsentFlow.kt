/*
 * Maps a flow of possibly null users to each user's analytical consent flag. A wrapping collector
 * forwards the flag and emits nothing for a null user. Repeated equal flags are all passed on.
 */
package consent

import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnalyticalConsentFlow(private val source: Flow<User?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(AnalyticalConsentCollector(collector))
    }

    class AnalyticalConsentCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<User?> {
        override suspend fun emit(value: User?) {
            value?.isAnalyticalConsentAccepted?.let { collector.emit(it) }
        }
    }
}
