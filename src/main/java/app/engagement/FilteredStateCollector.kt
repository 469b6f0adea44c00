/*
 * Wraps another FlowCollector and checks each emitted value, passing the ones that qualify to the
 * downstream collector unchanged.
 */
package app.engagement

import com.belriria.student.feature.dashboard.user_engagement_controller.UserEngagementControllerImpl as UserEngagementController
import kotlinx.coroutines.flow.FlowCollector

// Forwards a value only once both tooltip start conditions are met.
class FilteredStateCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // This cast is unchecked, so T must be TooltipStartConditions at runtime; any other value
        // makes emit throw ClassCastException.
        val conditions = (value as UserEngagementController.TooltipStartConditions)
        val isReady = conditions.lessonContentLoaded && conditions.notificationsFetched
        // A value that fails the check is dropped, not held back for later.
        if (isReady) {
            downstream.emit(value)
        }
    }
}
