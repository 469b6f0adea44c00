/*
 * Shows a Notification and, as a DefaultLifecycleObserver, also receives lifecycle callbacks from
 * whatever it observes.
 */
package pushnotifications

import androidx.lifecycle.DefaultLifecycleObserver
import com.belriria.student.model.notification.Notification

interface NotificationHandler: DefaultLifecycleObserver {
    fun showNotification(notification: Notification)
}
