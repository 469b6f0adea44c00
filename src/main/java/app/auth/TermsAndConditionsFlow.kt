/*
 * Turns a flow of users into a flow of their terms and conditions acceptance flags. It wraps the
 * downstream collector, so each upstream user becomes one Boolean emission, in the same order.
 */
package app.auth

import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each emitted user to its terms and conditions acceptance flag. */
internal class TermsAndConditionsFlow(
    private val upstream: Flow<User>
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) = upstream.collect(TermsAndConditionsCollector(collector))

    private class TermsAndConditionsCollector<T>(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast to User holds because this private collector is only created in collect()
            // over a Flow<User>.
            collector.emit(
                (value as User).isTermsAndConditionsAccepted
            )
        }
    }
}
