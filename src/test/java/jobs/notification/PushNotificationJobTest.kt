/*
 * Checks the app's push handling end to end against StandInServerRunner's server: a new token must
 * reach the server's device list, the dashboard must show and dismiss the server's unread in-app
 * message, and a data push received in the background must become one posted notification. Each
 * test signs a user in with SignedInUser, launches the app through AppHost and lets it settle. It
 * then reads the outcome either from the server's state for that user's token or from
 * Robolectric's shadows of the system services. signInPastTheConsentSheet uses the app's DI
 * component to store a setting before launch.
 */
package jobs.notification

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationManager
import android.os.Looper
import android.os.Process
import android.content.Context
import app.user.settings.SettingKey
import com.belriria.student.architecture.BelririaApplication
import com.belriria.student.push.PushNotificationService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/** Push messages, the device's push token and the in-app messages, from the program's start. */
@RunWith(StandInServerRunner::class)
class PushNotificationJobTest {
    /**
     * The runner's shared server; assertions read its per-token state, such as devices(token),
     * instead of app internals.
     */
    private val server = StandInServerRunner.server

    /** A signed-in user who answered the home screen's consent sheet on an earlier run (as the sheet saves it). */
    private fun signInPastTheConsentSheet(): String = SignedInUser.signIn().also {
        // Casting the injector to di.AppComponentImpl exposes the providers that the app itself
        // uses, so the setting is written where the app reads it.
        val component = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl
        // first() blocks until saveSettings has emitted, so the flag is stored before AppHost
        // launches and the dashboard is not covered by the sheet.
        runBlocking { component.userSettingsRepositoryImplProvider.get().saveSettings(mapOf(SettingKey.CONSENT_MODE_REQUEST_SHOWN to true)).first() }
    }

    @Test
    fun aNewPushTokenIsRegisteredForTheSignedInUser() {
        val token = SignedInUser.signIn()
        val host = AppHost().apply { launch(); settle(2000) }
        // The service is built and created outside any app flow, and onNewToken is called
        // directly, just as the messaging library would deliver a fresh token.
        Robolectric.buildService(PushNotificationService::class.java).create().get().onNewToken("push-token-1")
        // Registration goes over the network, so this polls up to 40 times with 100 ms settles
        // (about 4 s of app time) and stops settling once the token is listed.
        for (i in 1..40) if ("push-token-1" !in server.devices(token)) host.settle(100)
        assertTrue(server.devices(token).toString(), "push-token-1" in server.devices(token))
    }

    /** The server's first unread message shows on the dashboard; its button closes it and marks it read. */
    @Test
    fun theInAppMessageShowsAtLaunchAndClosingItMarksItRead() {
        val token = signInPastTheConsentSheet()
        // The texts are read only after a 3000 ms settle, because the message comes from a server
        // call made after launch.
        val host = AppHost().apply { launch(); settle(3000); show() }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Welcome!", "Your first lesson is waiting.")))
        host.run("tap Start")
        host.settle(2000)
        assertFalse(host.texts().toString(), "Welcome!" in host.texts())
        // The server's unread list is fetched directly over HTTP with the same Auth-Token header,
        // so the check covers what the server keeps and not just what the screen hides.
        val unread = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "2/notifications/list")
            .header("Auth-Token", token).build()).execute().use { it.body!!.string() }
        // The raw JSON must no longer contain the entry with id 9001; the body itself serves as
        // the failure message.
        assertFalse(unread, unread.contains("\"id\":9001"))
    }

    /** Branch's answer for a link with the shop's open key (2), handed to the launch screen, opens the shop. */
    @Test
    fun aPushMessageIsShownAsANotification() {
        val app = RuntimeEnvironment.getApplication()
        // Granting the runtime permission keeps the system from blocking the notification before
        // the service's code is what decides.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The app is in the background (no screen shown), as the process's importance says.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            // The pid is set to this process's own, so the shadowed process entry is the one the
            // app finds for itself.
            processName = app.packageName; pid = Process.myPid(); importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        // Only data fields are added, so the notification's title and text must come from the
        // service turning subject and message into a notification itself.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("notification_id", "77").addData("notification_type", "3")
            .addData("subject", "New assignment").addData("message", "Ms Green gave you a new lesson.").build())
        // Work that the service posts to the main thread runs here before the notification manager
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, posted.size)
        assertEquals("New assignment", shadowOf(posted[0]).contentTitle)
        assertEquals("Ms Green gave you a new lesson.", shadowOf(posted[0]).contentText)
    }
}
