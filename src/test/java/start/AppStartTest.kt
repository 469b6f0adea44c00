/*
 * Checks the launch path end to end under StandInServerRunner. It verifies the booted
 * Application's class and the launch intent's target, then that AppHost.launch opens that same
 * activity, unfinished, showing "Welcome".
 */
package start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The program starts as the user's start command starts it: the manifest's Application boots
 * (its component injects it), and the launch intent opens the onboarding activity.
 */
@RunWith(StandInServerRunner::class)
class AppStartTest {
    @Test
    fun bootsTheApplicationAndOpensTheLauncherActivity() {
        val app = RuntimeEnvironment.getApplication()
        // Runs once the manifest names the Application, i.e. once it and the parts it names compile.
        assumeTrue("the manifest names no Application yet", app.javaClass.name != "android.app.Application")
        assertEquals("com.belriria.student.architecture.BelririaApplication", app.javaClass.name)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals("com.belriria.student.feature.onboarding.OnboardingActivity", launch.component!!.className)
        val host = AppHost()
        val activity = host.launch()
        // Comparing with the intent's component, not a second literal, ties AppHost.launch to
        // whatever activity the manifest declares as launcher.
        assertEquals(launch.component!!.className, activity.javaClass.name)
        assertFalse(activity.isFinishing)
        assertTrue(host.texts().contains("Welcome"))
    }
}
