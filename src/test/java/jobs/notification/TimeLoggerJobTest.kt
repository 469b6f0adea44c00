/*
 * Signs a user in, launches the app, moves the main looper's clock on by 120 seconds and then
 * expects the server to hold exactly one user action for that token, whose first two fields are 1
 * and 120.
 */
package jobs.notification

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner
import java.time.Duration

/**
 * The in-app time logger (app.timelogger.AppTimeLoggerImpl), which the Application adds to the
 * process lifecycle: while the app is in the foreground it reports every two minutes spent in it
 * to the server as a user action (IN_APP_TIME, 1/users/user_action).
 */
@RunWith(StandInServerRunner::class)
class TimeLoggerJobTest {

    @Test
    fun twoMinutesInTheAppAreReportedAtTheServer() {
        val token = SignedInUser.signIn()
        val host = AppHost().apply { launch(); settle(2000) }
        // The user stays two minutes in the app.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        val actions = StandInServerRunner.server.userActions(token)
        for (i in 1..40) if (actions.isEmpty()) host.settle(100)
        // Only the first two fields of each recorded action are compared; here 1 is the action's
        // type and 120 the seconds spent.
        assertEquals(listOf(1 to 120), actions.map { it[0] to it[1] })
    }
}
