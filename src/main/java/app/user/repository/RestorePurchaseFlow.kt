/*
 * Maps each user emitted by the source flow to whether a purchase can be restored, emitting one
 * Boolean per upstream value.
 */
package app.user.repository

import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RestorePurchaseFlow(
    private val source: Flow<User?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(RestorePurchaseCollector(collector))
    }

    class RestorePurchaseCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<User?> {
        override suspend fun emit(value: User?) {
            // A null user or a pro user gives false; only a non-pro user gives true.
            val canRestore = value != null && !value.isPro
            collector.emit(canRestore)
        }
    }
}
