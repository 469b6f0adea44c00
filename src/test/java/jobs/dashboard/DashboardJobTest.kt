package jobs.dashboard

import androidx.navigation.findNavController
import com.application.xeropan.R
import com.belriria.student.architecture.BelririaApplication
import com.belriria.student.feature.dashboard.DashboardActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/** The dashboard of a user who signed in on an earlier run, from the program's start. */
@RunWith(StandInServerRunner::class)
class DashboardJobTest {
    private val component get() = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl

    /** The signed-in launch; the home screen's consent sheet is answered. */
    private fun signedInLaunch(email: String = "learner${System.nanoTime()}@example.test"): AppHost {
        SignedInUser.signIn(email)
        return AppHost().apply { launch(); settle(2000); run("tap Consent home secondary"); show() }
    }

    private fun AppHost.destination() = activity!!.findNavController(R.id.fragment_container).currentDestination!!.id

    @Test
    fun signedInLaunchOpensTheLearnTab() {
        val email = "learner${System.nanoTime()}@example.test"
        val host = signedInLaunch(email)
        assertEquals(DashboardActivity::class.java.name, host.activity!!.javaClass.name)
        assertEquals(R.id.nav_learn, host.activity!!.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId)
        assertEquals(email, runBlocking { component.userRepositoryProvider.get().getCurrentUser() }.email)
    }

    @Test
    fun learnTabListsTheLevelsLessons() {
        val texts = signedInLaunch().texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Everyday life", "At the station", "In the kitchen", "Chat with Sam")))
    }

    @Test
    fun bottomNavigationOpensTheProfileTab() {
        val host = signedInLaunch()
        host.run("tap Profile")
        host.show()
        assertEquals(R.id.profileFragment, host.destination())
        assertEquals(R.id.profileFragment, host.activity!!.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId)
        // The user's profile: the level the user is on.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Starter island", "Level 1")))
    }
}
