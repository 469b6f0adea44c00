/*
 * Passes pairs of touch actions downstream only when they are not a quick tap.
 */
package pronunciation

import kotlinx.coroutines.flow.FlowCollector

internal class QuickTapFilter<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value is assumed to be a Pair of TimedTouchAction; any other type throws here.
        if (!(value as Pair<TimedTouchAction, TimedTouchAction>).isQuickTap()) {
            downstream.emit(value)
        }
    }
}
