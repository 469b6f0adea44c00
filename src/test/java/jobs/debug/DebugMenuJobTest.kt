/*
 * Signs a user in, launches the app, then starts the debug screen from the current activity as the
 * dashboard would, and checks it shows the user's consent state and opens its lessons list.
 */
package jobs.debug

import android.content.Intent
import com.belriria.student.feature.debug.DebugActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/** The debug menu opens from the signed-in app as the dashboard opens it, then its lessons list. */
@RunWith(StandInServerRunner::class)
class DebugMenuJobTest {
    @Test
    fun theDebugMenuShowsTheUserAndItsLessons() {
        SignedInUser.signIn()
        val host = AppHost()
        host.launch()
        host.settle(3000)
        // Starts the debug screen directly with an Intent, since no tap in the test opens it.
        host.activity!!.startActivity(Intent(host.activity, DebugActivity::class.java))
        host.settle(1000)
        host.show()
        assertEquals(DebugActivity::class.java.name, host.activity!!.javaClass.name)
        assertTrue(host.texts().toString(), host.texts().contains("marketing consent accepted: false"))
        host.run("tap Debug lessons")
        host.settle(1000)
        host.show()
        // The lessons list counts as open once its recycler_view is on screen.
        assertTrue(host.activity!!.findViewById<android.view.View>(com.application.xeropan.R.id.recycler_view)!!.isShown)
    }
}
