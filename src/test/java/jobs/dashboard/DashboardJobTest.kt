/*
 * Each test runs the signed-in dashboard end to end against the server that StandInServerRunner
 * starts and checks what it shows. signedInLaunch must come first in every test. It signs a new
 * user in, stores that user's token and AppHost in the shared fields, launches the app, waits, and
 * dismisses the consent sheet. The test then drives the UI by label through host.run and checks
 * three things: the navigation destination, the bottom navigation's selected item, and the visible
 * texts. serverUser and readMessages reuse the stored token to read or change the user at the
 * server over HTTP, and closeTheApp ends each test's app.
 */
package jobs.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import exercise.Lesson1001
import exercise.Lesson1001.answerAndCheck
import com.application.xeropan.R
import com.belriria.student.architecture.BelririaApplication
import androidx.fragment.app.FragmentActivity
import com.belriria.student.feature.dashboard.DashboardActivity
import com.belriria.student.feature.dashboard.learn.LearnFragment
import com.belriria.student.model.core.LanguageRes
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import app.user.settings.SettingKey
import app.tooltip.TooltipConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * The dashboard of a user who signed in on an earlier run, from the program's start: the learn tab,
 * the bottom navigation to the profile and back, the level chooser opened from the learn tab, and a lesson
 * finished from it counted on the learn tab.
 */
@RunWith(StandInServerRunner::class)
class DashboardJobTest {
    /**
     * A getter, so every access casts the current test application's injector to
     * di.AppComponentImpl to reach its repository providers; an injector of another type throws
     * ClassCastException here.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl

    /** The signed-in launch; the home screen's consent sheet is answered. */
    private fun signedInLaunch(email: String = "learner${System.nanoTime()}@example.test", level: Int = 0): AppHost {
        // The token is kept for serverUser and readMessages, which fail on token!! if called
        // before this. The default email embeds System.nanoTime(), so each call makes a distinct
        // user at the server.
        token = SignedInUser.signIn(email, level)
        // The 2000 ms settle lets the home screen and its consent sheet appear before the sheet's
        // secondary button is tapped; the host is stored so closeTheApp can close it even when an
        // assertion fails.
        return AppHost().also { host = it }.apply { launch(); settle(2000); run("tap Consent home secondary"); show() }
    }

    /**
     * Stays null if a test fails before signedInLaunch; closeTheApp then has nothing to close.
     */
    private var host: AppHost? = null

    /**
     * The test's app ends with it. The tooltip library shows its tooltips one after another from
     * one queue for the whole process, so a tooltip an earlier test left open would hold back the
     * next test's tooltips.
     */
    @After
    fun closeTheApp() {
        // Runs after every test, whether it passed or failed.
        host?.close()
    }

    /**
     * The Auth-Token of the most recent sign-in, sent on every direct server request.
     */
    private var token: String? = null

    /** The user as the stand-in server keeps it. */
    private fun serverUser(): JsonObject = OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "1/users/profile/")
        .header("Auth-Token", token!!).build()).execute().use {
            // The response is closed by use. body!! throws if the response carries no body, and
            // the result is the nested "user" object rather than the whole reply.
            Gson().fromJson(it.body!!.string(), JsonObject::class.java).getAsJsonObject("user")
        }

    /**
     * The server's copy of the level, compared in theLevelChooserChangesTheLevel with the level
     * the app's user repository holds.
     */
    private fun serverLevel(): Int = serverUser().get("user_level").asInt

    /** The user has read the stand-in's messages, so no in-app message opens over the learn tab. */
    private fun readMessages() = listOf(9001, 9002, 9003).forEach { id ->
        OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "2/notifications/$id/read")
            .header("Auth-Token", token!!).post(ByteArray(0).toRequestBody()).build()).execute().close()
    }

    /**
     * The id of the current destination of the nav graph hosted in fragment_container; it throws
     * if there is no activity or no current destination.
     */
    private fun AppHost.destination() = activity!!.findNavController(R.id.fragment_container).currentDestination!!.id

    @Test
    fun signedInLaunchOpensTheLearnTab() {
        // Kept so the app's stored user can be checked against the email that signed in.
        val email = "learner${System.nanoTime()}@example.test"
        val host = signedInLaunch(email)
        assertEquals(DashboardActivity::class.java.name, host.activity!!.javaClass.name)
        assertEquals(R.id.nav_learn, host.activity!!.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId)
        // A user in no class has no classroom tab (menu_bottom_nav; ClassroomJobTest's pupil has it).
        assertNull(host.activity!!.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.menu.findItem(R.id.nav_classroom))
        // runBlocking makes the test thread wait for the repository's result before comparing
        // emails.
        assertEquals(email, runBlocking { component.userRepositoryProvider.get().getCurrentUser() }.email)
    }

    @Test
    fun learnTabListsTheLevelsLessons() {
        val host = signedInLaunch()
        // Each row is checked separately; on failure the message lists every visible text.
        for (row in listOf("Everyday life", "At the station", "In the kitchen", "Chat with Sam")) assertTrue(host.texts().toString(), host.finds(row))
    }

    @Test
    fun bottomNavigationOpensTheProfileTab() {
        val host = signedInLaunch()
        host.run("tap Profile")
        host.show()
        // The nav graph and the bottom bar are both checked, since either could change without the
        // other.
        assertEquals(R.id.profileFragment, host.destination())
        assertEquals(R.id.profileFragment, host.activity!!.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId)
        // The user's profile: the level the user is on.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Starter island", "Level 1")))
    }

    @Test
    fun theLearnTabInTheBottomNavigationLeadsBackFromTheProfile() {
        val host = signedInLaunch()
        // Marks the messages read before any navigation, so an in-app message cannot cover the
        // bottom bar's Learn item.
        readMessages()
        host.run("tap Profile")
        assertEquals(R.id.profileFragment, host.destination())
        host.run("tap Learn")
        // Gives the learn fragment time to rebuild its list before its texts are read.
        host.settle(1000)
        host.show()
        assertEquals(R.id.nav_learn, host.destination())
        assertEquals(R.id.nav_learn, host.activity!!.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Everyday life", "At the station")))
    }

    @Test
    fun theLevelChooserChangesTheLevel() {
        // A user on the second level goes back to the first from the learn tab's level header.
        val host = signedInLaunch(level = 2)
        readMessages()
        // The level header is tapped by its view's id name, streak_bg.
        host.run("tap streak_bg")
        host.settle(1000)
        host.show()
        assertEquals(R.id.levelChooserFragment, host.destination())
        host.run("tap Starter island")
        host.run("tap Continue")
        // Waits for the level change to reach the server and the app before both are read back.
        host.settle(2000)
        host.show()
        assertEquals(0, serverLevel())
        // The server and the app's repository must both hold level 0.
        assertEquals(0, runBlocking { component.userRepositoryProvider.get().getCurrentUser() }.currentLevel)
        // The learn tab holds the first level's topics now, and its lesson rows show their titles
        // (their progress loads without a scroll of the list), not loading placeholders; the user
        // scrolls down for the rows below the screen.
        assertEquals(R.id.nav_learn, host.destination())
        // A row the first level's list is not expected to contain must be gone, so the old list
        // was replaced rather than extended.
        assertFalse(host.texts().toString(), "Grammar basics" in host.texts())
        for (row in listOf("Starter island", "Everyday life", "Conversations", "At the station", "In the kitchen", "Chat with Sam"))
            assertTrue(host.texts().toString(), host.finds(row))
    }

    @Test
    fun theLanguageChooserChangesTheTargetLanguage() {
        val host = signedInLaunch()
        readMessages()
        // The app's language, which onboarding's start stores.
        runBlocking { component.appSettingsRepositoryImplProvider.get().setSystemLanguage(LanguageRes.EN) }
        // The learn tab's language button (its view has no id to tap by).
        val learn = (host.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)!!
            .childFragmentManager.fragments.first { it is LearnFragment } as LearnFragment
        // The click is performed on the binding's container view directly, since host.run has no
        // id or label to find it by.
        learn.binding.container.performClick()
        host.settle(1000)
        host.run("tap Language de")
        host.run("tap Continue")
        host.settle(1000)
        host.show()
        // After the first choice is confirmed, the test picks en and confirms again; the
        // assertions below still expect de as the learned language.
        host.run("tap Language en")
        host.run("tap Continue")
        // The longer settle covers the app's restart after the language change.
        host.settle(2000)
        host.show()
        assertEquals("de", serverUser().get("learned_language_code").asString)
        // targetLanguage!! throws if the app's stored user has no target language after the
        // change.
        assertEquals("de", runBlocking { component.userRepositoryProvider.get().getCurrentUser() }.targetLanguage!!.code)
        // The app restarts; for a language new to the user the level chooser opens on the dashboard.
        assertEquals(DashboardActivity::class.java.name, host.activity!!.javaClass.name)
        assertEquals(R.id.levelChooserFragment, host.destination())
        // The chooser sets the new language's first level (the app's level 0) at the server.
        assertEquals(0, serverLevel())
    }
    @Test
    fun theLearnTabCountsALessonFinishedFromIt() {
        val host = signedInLaunch()
        readMessages()
        // Opens the lesson from its row on the learn tab; the 3000 ms settle lets the lesson
        // screen load.
        host.run("tap At the station")
        host.settle(3000)
        // The intro sheet is dismissed, four pages are stepped through with next_button, and the
        // last Continue starts the exercises.
        for (c in listOf("tap continue_button", "tap next_button", "tap next_button", "tap next_button", "tap next_button", "tap Continue", "wait 1000")) host.run(c)
        // Lesson1001's answerAndCheck answers exercise i; indices 0 to 5 cover six exercises, each
        // followed by the validation sheet's Continue.
        for (i in 0..5) with(Lesson1001) { host.answerAndCheck(i); host.run("tap Continue"); host.run("wait 3000") }
        // action_button and Finish close the lesson's result screens and return to the learn tab.
        for (c in listOf("tap action_button", "wait 3000", "tap Finish", "wait 2000")) host.run(c)
        // the lesson's two stars count in its topic's counter and the island's
        fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        // The local texts function collects the text of every TextView under the activity's decor
        // view. settleUntil repeats settling until the counter text appears or the wait gives up.
        host.settleUntil { "Progress counter: 2 6" in texts(host.activity!!.window.decorView) }
        assertTrue(texts(host.activity!!.window.decorView).toString(), "Progress counter: 2 6" in texts(host.activity!!.window.decorView))
        // The ticker that shows the finished stars must read 2, the same count as the counter's
        // first number.
        assertEquals("2", host.activity!!.findViewById<com.robinhood.ticker.TickerView>(R.id.fragment_learn_binding_12)!!.text)
    }

    @Test
    fun theLearnTabsTimerShowsTheServersFreeMinutes() {
        // The stand-in gives a user without pro 20 free minutes a day (sync_timer).
        val host = signedInLaunch()
        // The timer only shows after the free minutes arrive from the server, so the test settles
        // until "20:00" appears instead of waiting a fixed time.
        host.settleUntil { "20:00" in host.texts() }
        assertTrue(host.texts().toString(), "20:00" in host.texts())
    }

    @Test
    fun aTooltipShowsOnTheLearnTab() {
        // A new user answered the home screen's consent sheet on the first visit and has read the
        // messages; as the learn tab appears again its tooltips begin (this user has the update
        // components tour: the section tabs first).
        val host = signedInLaunch()
        readMessages()
        host.run("tap Profile")
        host.run("tap Learn")
        // The tooltip's text is resolved from its string resource, so the test follows the
        // resource and not a copied string.
        val tooltip = RuntimeEnvironment.getApplication().getString(TooltipConfig.HomeUpdateSectionIndicators.textRes)
        // Leaving the learn tab and coming back is what starts the tour, so the test waits for the
        // first tooltip only after that return.
        host.settleUntil { tooltip in host.texts() }
        host.show()
        assertTrue(host.texts().toString(), tooltip in host.texts())
        // The user taps the tooltip away; the tour is stored as shown.
        host.run("tap $tooltip")
        host.settleUntil { tooltip !in host.texts() }
        host.show()
        assertFalse(host.texts().toString(), tooltip in host.texts())
        // The setting's default false is only returned if nothing was stored; first() takes the
        // flow's current value once, so true means the app wrote the tour as shown.
        assertTrue(runBlocking { component.userSettingsRepositoryImplProvider.get().getSetting(SettingKey.HOME_UPDATE_COMPONENTS_TOOLTIP_FLOW_SHOWN, false).first() })
    }
}
