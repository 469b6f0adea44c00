/*
 * Each time it is invoked, it publishes a NavigateToClassroomTab classroom event on the
 * controller's event bus, for that bus's subscribers to handle.
 */
package app.engagement

import com.belriria.student.feature.dashboard.user_engagement_controller.UserEngagementControllerImpl as UserEngagementController
import app.classroom.events.ClassroomEvent
import kotlinx.coroutines.CoroutineScope

class StartupActionProcessedChecker(
    private val controller: UserEngagementController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.eventBus.publish(ClassroomEvent.NavigateToClassroomTab)
    }
}
