/*
 * These tests check the profile tab. profileTab prepares the user at the server before the app
 * starts: it sets the name over HTTP, marks the messages read, and runs the optional before step
 * with the token. It then launches the app, dismisses the consent sheet and opens the profile tab.
 * Each test taps by label through host.run. Views without a label are reached by finding
 * ProfileFragment or LeaveReviewFragment among the nav host's child fragments and using their
 * bindings. The results come from the navigation destination, the activity class, the visible
 * texts and the binding's views.
 */
package jobs.dashboard

import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.application.xeropan.R
import com.belriria.student.architecture.BelririaApplication
import com.belriria.student.feature.analytics.leave_review.LeaveReviewFragment
import com.belriria.student.feature.dashboard.profile.ProfileFragment
import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * The profile tab from the program's start: the user's name and level, the learning results the
 * server holds (stars, streaks, time in the app), the rows of the features a
 * free user misses (each opens the info sheet), the settings in the toolbar, and the leave-review
 * button (shown while the server's settings ask for a review), whose sheet sends the review and
 * hands the result back to the profile.
 */
@RunWith(StandInServerRunner::class)
class ProfileJobTest {
    /**
     * Cast on every access; it throws if the application's injector is not di.AppComponentImpl.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl

    /** A user named Ada Lovelace at the server, signed in; the dashboard opens on the profile tab. */
    private fun profileTab(before: (String) -> Unit = {}): AppHost {
        // System.nanoTime() makes a fresh user per call, so no server state carries over between
        // tests.
        val email = "profile${System.nanoTime()}@example.test"
        val token = SignedInUser.signIn(email)
        // The name is posted before the app starts, so the profile can only show it by reading it
        // from the server.
        OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "1/users/profile/").header("Auth-Token", token)
            .post("""{"first_name":"Ada","last_name":"Lovelace"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        // The three messages are marked read so none of them opens over the profile.
        listOf(9001, 9002, 9003).forEach { id ->
            OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "2/notifications/$id/read")
                .header("Auth-Token", token).post(ByteArray(0).toRequestBody()).build()).execute().close()
        }
        // A second sign-in with the same email follows the server changes; its returned token is
        // unused, and before still gets the first one.
        SignedInUser.signIn(email)
        // The before step runs before launch, so any results it posts are already at the server
        // when the profile first loads.
        before(token)
        val host = AppHost()
        host.launch()
        host.settle(2000)
        // The consent sheet must be dismissed before the bottom bar's Profile item can be tapped.
        host.run("tap Consent home secondary")
        host.run("tap Profile")
        host.settle(1500)
        host.show()
        // Every test begins with the profile as the current destination, or fails here.
        assertEquals(R.id.profileFragment, host.activity!!.findNavController(R.id.fragment_container).currentDestination!!.id)
        return host
    }

    /**
     * The fragments held by the nav host in fragment_container, where the profile and its sheets
     * live.
     */
    private fun AppHost.fragments() = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.fragments

    @Test
    fun profileShowsTheUserAndOpensTheInfoSheetAndSettings() {
        val host = profileTab()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Ada Lovelace", "Starter island", "Profile certificates", "Profile leaderboard")))

        // A missed-out feature's row opens the info sheet about it; its button closes it.
        host.run("tap Profile certificates")
        host.settle(1000)
        host.show()
        // The info sheet is a destination of the same nav graph, so its id is checked the same way
        // as the profile's.
        assertEquals(R.id.infoFragment, host.activity!!.findNavController(R.id.fragment_container).currentDestination!!.id)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Missed out features title certificates", "Info missing feature description")))
        // The system back closes the sheet and returns to the profile.
        host.run("back")
        host.settle(500)
        assertEquals(R.id.profileFragment, host.activity!!.findNavController(R.id.fragment_container).currentDestination!!.id)

        // The toolbar's settings item opens the settings.
        host.run("tap Profile settings")
        host.settle(1000)
        // Settings open as a separate activity, so the host's current activity changes class.
        assertEquals(SettingsActivity::class.java.name, host.activity!!.javaClass.name)
    }

    @Test
    fun profileShowsTheLearningResultsTheServerHolds() {
        // At the server: the chatbot lesson with all its goals reached (3 stars, a perfect lesson, a streak of 1) and 7 minutes in the app.
        val host = profileTab { token ->
            fun post(path: String, body: String) = OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + path).header("Auth-Token", token)
                .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }
            // Opening the lesson at the server returns the session_id that the evaluation below
            // must refer to.
            val session = OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "2/contents/lesson/1004").header("Auth-Token", token).build())
                .execute().use { com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject["session_id"].asString }
            // All three goals are reported as reached for that session.
            post("2/evaluate/rex_lesson", """{"session_id":"$session","reached_goals":["greet","order","thank"]}""")
            // burned_time is in milliseconds: 420000 / 60000 = 7, the minutes the time stat must
            // show.
            post("1/users/sync_timer", """{"burned_time":420000}""")
        }
        val stats = (host.fragments().first { it is ProfileFragment } as ProfileFragment).binding
        // Waits up to 10000 ms for the stars ticker to get any text before all five are read.
        host.settleUntil(10000) { stats.starsStat.previousTicker.text != null }
        // The expected values are in the order of the list that follows: stars before and change,
        // streak before and change, then time spent.
        assertEquals(listOf("3", "1", "1", "1", "7"), listOf(stats.starsStat.previousTicker, stats.starsStat.changeTicker, stats.streakStat.previousTicker,
            stats.streakStat.changeTicker, stats.timeSpentStat.previousTicker).map { it.text })
    }

    @Test
    fun aReviewSentFromTheProfileIsAcknowledged() {
        // The server's default settings ask every user for a review.
        val host = profileTab()
        // The thanks must be absent at first, so finding it later shows the review's result came
        // back.
        assertFalse(host.texts().toString(), "Profile app review success" in host.texts())
        // The leave-review button (its views have no id or text to tap by).
        val profile = host.fragments().first { it is ProfileFragment } as ProfileFragment
        // The button is only visible while the server's settings ask for a review.
        assertTrue(profile.binding.leaveReviewButton.isShown)
        profile.binding.leaveReviewButton.performClick()
        host.settle(1000)
        assertEquals(R.id.leaveReviewFragment, host.activity!!.findNavController(R.id.fragment_container).currentDestination!!.id)
        // Nothing typed: Send is disabled, and tapping it sends nothing.
        val sheet = host.fragments().first { it is LeaveReviewFragment } as LeaveReviewFragment
        // Send starts disabled while the description is empty.
        assertFalse(sheet.getCurrentBinding().submitButton.root.isEnabled)
        host.run("tap Send")
        // Tapping the disabled button leaves the sheet as the current destination.
        assertEquals(R.id.leaveReviewFragment, host.activity!!.findNavController(R.id.fragment_container).currentDestination!!.id)
        host.run("type input_edit_text Great lessons")
        // The typed text must reach the sheet's view model, which is what Send submits.
        assertEquals("Great lessons", sheet.viewModel.description.value)
        host.run("tap Send")
        host.settle(1000)
        host.show()
        // The sheet closed and handed the result back: the profile shows its thanks.
        assertEquals(R.id.profileFragment, host.activity!!.findNavController(R.id.fragment_container).currentDestination!!.id)
        // The profile shows the thanks only after the sheet has closed and passed its result back.
        assertTrue(host.texts().toString(), "Profile app review success" in host.texts())
    }
}
