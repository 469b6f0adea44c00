/*
 * Exposes only the true values of a boolean state flow; because a state flow never completes,
 * collecting it suspends indefinitely.
 */
package onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class FilteredUserFlow(private val upstream: MutableStateFlow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FilteredUserCollector(collector))
    }
}
