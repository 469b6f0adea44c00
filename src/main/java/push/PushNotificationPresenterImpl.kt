/*
 * Adapts PushNotificationHandler to PushNotificationPresenter, passing the constructor arguments
 * straight through; all behaviour is inherited.
 */
package push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import javax.inject.Provider
import pushnotifications.PushNotificationHandler

class PushNotificationPresenterImpl(
    applicationContext: Context,
    notificationManager: NotificationManagerCompat,
    isAppInForeground: Provider<Boolean>,
) : PushNotificationHandler(applicationContext, notificationManager, isAppInForeground), PushNotificationPresenter
