package push

import notifications.NotificationPresenter
import pushnotifications.NotificationHandler

/** The app's notification presenter: posts push messages and follows the process lifecycle. */
interface PushNotificationPresenter : NotificationPresenter, NotificationHandler
