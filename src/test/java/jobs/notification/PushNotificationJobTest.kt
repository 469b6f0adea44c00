package jobs.notification

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationManager
import android.os.Looper
import android.os.Process
import android.content.Context
import com.belriria.student.push.PushNotificationService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StandInServerRunner

/** A push message reaches the app's messaging service while the app is in the background. */
@RunWith(StandInServerRunner::class)
class PushNotificationJobTest {
    @Test
    fun aPushMessageIsShownAsANotification() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The app is in the background (no screen shown), as the process's importance says.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName; pid = Process.myPid(); importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("notification_id", "77").addData("notification_type", "3")
            .addData("subject", "New assignment").addData("message", "Ms Green gave you a new lesson.").build())
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, posted.size)
        assertEquals("New assignment", shadowOf(posted[0]).contentTitle)
        assertEquals("Ms Green gave you a new lesson.", shadowOf(posted[0]).contentText)
    }
}
