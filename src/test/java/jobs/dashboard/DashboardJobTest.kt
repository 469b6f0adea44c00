package jobs.dashboard

import com.application.xeropan.R
import com.belriria.student.architecture.BelririaApplication
import com.belriria.student.feature.dashboard.DashboardActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/** The dashboard of a user who signed in on an earlier run, from the program's start. */
@RunWith(StandInServerRunner::class)
class DashboardJobTest {
    private fun signedInLaunch(): AppHost = AppHost().apply { launch(); settle(2000); show() }

    @Test
    fun signedInLaunchOpensTheLearnTab() {
        val email = "learner${System.nanoTime()}@example.test"
        SignedInUser.signIn(email)
        val host = signedInLaunch()
        assertEquals(DashboardActivity::class.java.name, host.activity!!.javaClass.name)
        assertEquals(R.id.nav_learn, host.activity!!.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId)
        val component = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl
        assertEquals(email, runBlocking { component.userRepositoryProvider.get().getCurrentUser() }.email)
    }
}
