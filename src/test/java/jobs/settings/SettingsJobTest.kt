package jobs.settings

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.application.xeropan.R
import com.belriria.student.architecture.BelririaApplication
import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity
import com.belriria.student.feature.onboarding.OnboardingActivity
import com.belriria.student.model.ui.settings.UiMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * Job 16 and job 3's logout: a signed-in user opens settings (with the intent the profile screen
 * sends, app.profile.ProfileActionsSubscriber), taps logout and confirms in the choice dialog: the
 * token is gone and the app, restarted, is back at the onboarding's Welcome screen. And the theme
 * row: the picked mode is stored and applied.
 */
@RunWith(StandInServerRunner::class)
class SettingsJobTest {
    private val component get() = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl

    private fun openSettings(): AppHost {
        SignedInUser.signIn()
        val host = AppHost()
        host.launch()
        host.settle(2000)
        host.activity!!.startActivity(Intent(host.activity, SettingsActivity::class.java))
        host.settle(1000)
        assertEquals(SettingsActivity::class.java.name, host.activity!!.javaClass.name)
        return host
    }

    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun logoutFromSettingsReturnsToWelcome() {
        val host = openSettings()
        assertTrue(host.texts().toString(), "Settings header general" in host.texts())

        // The user scrolls to the end of the list, where logout is.
        val list = host.activity!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        host.settle()
        host.run("tap Settings logout")
        host.show()
        assertTrue(host.texts().toString(), "Cancel" in host.texts())

        host.run("tap Settings logout")
        host.settle(1000)
        host.show()
        assertNull(runBlocking { component.appSettingsRepositoryImplProvider.get().authToken.first() })
        assertEquals(OnboardingActivity::class.java.name, host.activity!!.javaClass.name)
        assertTrue(host.texts().toString(), "Welcome continue with trial" in host.texts())
    }

    @Test
    fun aPickedThemeIsStoredAndApplied() {
        val host = openSettings()
        host.run("tap Settings theme")
        host.run("tap Theme dialog dark mode")
        host.run("tap Conversation speed save")
        assertEquals(UiMode.DARK, runBlocking { component.appSettingsRepositoryImplProvider.get().uiMode.first() })
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
