/*
 * Posts system notifications, but only while the app is not in the foreground, and clears them
 * when the observed owner starts. showNotification does its work in order: it ensures the
 * "belriria" channel exists, checks the notification permission, and builds the notification. It
 * then chooses a startup action from the notification type, attaches a tap intent to onboarding
 * and posts the notification under the notification's id.
 */
package pushnotifications

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.navigation2.LessonNavigator
import com.application.xeropan.R
import com.belriria.student.feature.onboarding.StartupAction
import com.belriria.student.model.notification.Notification
import javax.inject.Provider
import menu.NotificationType

open class PushNotificationHandler(
    private val applicationContext: Context,
    private val notificationManager: NotificationManagerCompat,
    private val isAppInForeground: Provider<Boolean>,
) : NotificationHandler {

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        // Every start of the observed owner removes all of this app's posted notifications,
        // including ones the user never opened.
        notificationManager.cancelAll()
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun showNotification(notification: Notification) {
        // The Provider is queried on each call, so the foreground state is read at posting time,
        // not at construction.
        if (isAppInForeground.get()) return
        // Notification channels exist only from API 26. The builder below posts to the same
        // "belriria" id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = applicationContext.getString(R.string.default_notification_channel_name)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel("belriria", channelName, importance)
            notificationManager.createNotificationChannel(mChannel)
        }
        // Without POST_NOTIFICATIONS granted, the method returns silently after creating the
        // channel, so nothing is posted.
        if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return
        val builder = NotificationCompat.Builder(applicationContext, "belriria")
            .setContentTitle(notification.title)
            .setContentText(notification.message)
            .setColor(ContextCompat.getColor(applicationContext, R.color.accent_500))
            .setSmallIcon(R.drawable.ic_push_small)
            .setLargeIcon(BitmapFactory.decodeResource(applicationContext.resources, R.drawable.ic_push_large))
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.message))

        // Only classroom messages and sales carry a startup action. Every other type opens
        // onboarding with null.
        val startupAction = when(notification.type) {
            NotificationType.CLASSROOM_MESSAGE -> StartupAction.ShowClassroomTab
            NotificationType.SALES -> StartupAction.OpenShop
            else -> null
        }

        // Every notification uses request code 8645, so with FLAG_UPDATE_CURRENT a matching
        // existing PendingIntent has its extras replaced by this call's.
        builder.setContentIntent(
            PendingIntent.getActivity(
                applicationContext,
                8645,
                LessonNavigator.onboardingIntent(applicationContext, null, startupAction),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // FLAG_IMMUTABLE is available only from API 23, so older versions pass
                    // FLAG_UPDATE_CURRENT alone.
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        )
        builder.setAutoCancel(true)

        // The Long id is narrowed with toInt, which keeps only the low 32 bits. Two ids that share
        // those bits post to the same slot, and the later one replaces the earlier.
        notificationManager.notify(notification.id.toInt(), builder.build())
    }
}
