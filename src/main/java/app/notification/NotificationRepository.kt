/*
 * Contract for loading notifications by scope and for marking one as read, both exposed as flows.
 */
package app.notification

import com.belriria.student.model.notification.Notification
import kotlinx.coroutines.flow.Flow
import menu.PolicyScope

interface NotificationRepository {
    fun getNotifications(filter: PolicyScope): Flow<List<Notification>>
    fun readNotification(notificationId: Long): Flow<Unit>
}
