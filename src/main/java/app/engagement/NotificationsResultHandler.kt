/*
 * Takes a fetched notification list and passes only its first notification to the controller, or
 * records that notifications were fetched when the list is empty.
 */
package app.engagement

import com.belriria.student.feature.dashboard.user_engagement_controller.UserEngagementControllerImpl as UserEngagementController
import com.belriria.student.model.notification.Notification

class NotificationsResultHandler(
    private val controller: UserEngagementController
) : suspend (List<Notification>) -> Unit {

    override suspend fun invoke(notifications: List<Notification>) {
        if (notifications.isNotEmpty()) {
            controller.handleNotification(notifications.first())
        } else {
            // With an empty list, nothing else sets notificationsFetched, and
            // FilteredStateCollector forwards nothing until both this flag and lessonContentLoaded
            // are true.
            controller.tooltipStartConditions.value =
                controller.tooltipStartConditions.value.copy(
                    notificationsFetched = true
                )
        }
    }
}
