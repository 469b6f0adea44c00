/*
 * Passes true values on to the wrapped collector and silently drops every false value.
 */
package onboarding

import kotlinx.coroutines.flow.FlowCollector

class FilteredUserCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
