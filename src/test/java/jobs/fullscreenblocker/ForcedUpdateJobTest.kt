/*
 * Opens the full-screen blocker on the launched activity with a notice's message and button text.
 * It then checks that the blocker activity is the one shown, that both texts appear, and that the
 * button fires a view intent for the store page.
 */
package jobs.fullscreenblocker

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.navigation2.startFullScreenBlocker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.StandInServerRunner

/**
 * A forced update blocks the app: the update screen opens as the dashboard's engagement collector
 * opens it for the server's force-update notice (the signed-in launch does not reach the dashboard
 * yet, so the running app is asked directly with the notice's texts).
 */
@RunWith(StandInServerRunner::class)
class ForcedUpdateJobTest {
    @Test
    fun aForceUpdateNoticeBlocksTheApp() {
        val host = AppHost()
        (host.launch() as FragmentActivity).startFullScreenBlocker("Please update the app to go on.", "Update now")
        host.settle(1000)
        host.show()
        assertEquals("com.belriria.student.feature.full_screen_blocker.FullScreenBlockerActivity", host.activity!!.javaClass.name)
        assertTrue(host.texts().toString(), host.texts().contains("Please update the app to go on."))
        assertTrue(host.texts().toString(), host.texts().contains("Update now"))
        // The button sends the user to the store page (nothing answers it here, so it is read off the app).
        val found = ArrayList<View>()
        host.activity!!.window.decorView.findViewsWithText(found, "Update now", View.FIND_VIEWS_WITH_TEXT)
        // The matching view may be a text inside the button, so the loop climbs parents until one
        // handles clicks; first() throws when no view holds the text.
        var button: View? = found.first()
        while (button != null && !button.isClickable) button = button.parent as? View
        button!!.performClick()
        // Robolectric records started activities instead of running them, so this reads back the
        // intent the click sent.
        val sent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("play.google.com", sent.data!!.host)
    }
}
