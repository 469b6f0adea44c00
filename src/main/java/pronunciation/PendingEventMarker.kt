/*
 * Returns a copy of the pending event state with started set to true.
 */
package pronunciation

import analytics2.AnalyticsEvent

object PendingEventMarker : (AnalyticsEvent.PendingEventState) -> AnalyticsEvent.PendingEventState {

    override fun invoke(p1: AnalyticsEvent.PendingEventState): AnalyticsEvent.PendingEventState {
        return p1.copy(started = true)
    }
}
