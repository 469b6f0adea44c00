package jobs.institutional

import activitylauncher.startInstitutionalUserActivity
import com.belriria.student.feature.institutional_user.InstitutionalUserActivityMode
import com.belriria.student.feature.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * The offboarding notice of an institution's user, from the signed-in launch: the screen opens as
 * the dashboard's engagement collector opens it for the server's DKT_OFFBOARDING notice (the
 * stand-in seeds none, so the running app is asked directly with the notice's texts).
 */
@RunWith(StandInServerRunner::class)
class OffboardingJobTest {
    private fun openOffboarding(): AppHost {
        SignedInUser.signIn()
        val host = AppHost()
        host.launch().startInstitutionalUserActivity(null, InstitutionalUserActivityMode.CyroDex("Your access ends", "Your institution ended its plan.", "Log in again", "Start over"))
        host.settle(1000)
        host.show()
        return host
    }

    @Test
    fun theNoticeShowsItsTextsAndButtons() {
        val host = openOffboarding()
        assertEquals("com.belriria.student.feature.institutional_user.InstitutionalUserActivity", host.activity!!.javaClass.name)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Your access ends", "Your institution ended its plan.", "Log in again", "Start over")))
    }

    @Test
    fun startOverSignsOutAndRestarts() {
        val host = openOffboarding()
        host.run("tap Start over")
        host.settle(2000)
        host.show()
        assertEquals(OnboardingActivity::class.java.name, host.activity!!.javaClass.name)
        // Signed out, the restarted app stays on the welcome screen (a signed-in start moves on to the dashboard).
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Welcome", "Welcome continue with trial")))
    }
}
