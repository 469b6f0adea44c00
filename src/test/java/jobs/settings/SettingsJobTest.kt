package jobs.settings

import android.content.Intent
import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * A signed-in user opens settings (with the intent the profile screen sends; the signed-in launch
 * does not reach the dashboard yet).
 */
@RunWith(StandInServerRunner::class)
class SettingsJobTest {
    @Test
    fun settingsOpensFromTheSignedInApp() {
        SignedInUser.signIn()
        val host = AppHost()
        host.launch()
        host.settle(2000)
        host.activity!!.startActivity(Intent(host.activity, SettingsActivity::class.java))
        host.settle(1000)
        host.show()
        assertEquals(SettingsActivity::class.java.name, host.activity!!.javaClass.name)
        assertTrue(host.activity!!.findViewById<android.view.View>(com.application.xeropan.R.id.toolbar)!!.isShown)
        // Not yet: the list stays empty (it shows only once the current user's row is stored, which the
        // signed-in start does not do yet), so "Settings logout" -> choice dialog -> Welcome can't be tapped.
    }
}
