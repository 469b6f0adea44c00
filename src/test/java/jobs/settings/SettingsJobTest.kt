/*
 * Tests the settings rows against both local and server state. openSettings signs in, keeps the
 * token, launches the app, starts SettingsActivity and asserts it is in front, so every test
 * begins there. Results come through three channels. The app's settings repository, reached
 * through the DI component, gives the auth token and UI mode. server(path) gives the server's JSON
 * for this user, and Robolectric shadows give dialogs, started activities and the main looper.
 * RecyclerView lays out only visible rows, so rows are scrolled into view before they are tapped.
 * tearDown restores the process-wide night mode that the theme test changes.
 */
package jobs.settings

import android.accounts.Account
import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.application.xeropan.R
import com.belriria.student.architecture.BelririaApplication
import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity
import com.belriria.student.feature.onboarding.OnboardingActivity
import com.belriria.student.feature.billing.parent.ShopActivity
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
import org.robolectric.Shadows.shadowOf
import okhttp3.OkHttpClient
import okhttp3.Request
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * Job 16 and job 3's logout: a signed-in user opens settings (with the intent the profile screen
 * sends, app.profile.ProfileActionsSubscriber), taps logout and confirms in the choice dialog: the
 * token is gone and the app, restarted, is back at the onboarding's Welcome screen. And the theme
 * row: the picked mode is stored and applied. The other rows: a promotion code is redeemed at the
 * server, a consent and the slow audio switch are stored there, deleting the profile deletes the
 * account, the support address opens a mail, pro details offers the shop.
 */
@RunWith(StandInServerRunner::class)
class SettingsJobTest {
    /**
     * A getter, so the component is read from the current test's application each time.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl

    /**
     * Empty until openSettings signs in; server() and the token checks use it.
     */
    private var token = ""

    private fun openSettings(): AppHost {
        token = SignedInUser.signIn()
        val host = AppHost()
        host.launch()
        host.settle(2000)
        host.activity!!.startActivity(Intent(host.activity, SettingsActivity::class.java))
        host.settle(1000)
        // The settle gives the activity time to start; the assertion fails early if another screen
        // is in front.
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
        // itemCount - 1 is the last position, where logout is.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        host.settle()
        // This first tap opens the confirmation dialog; the second tap below hits the dialog's
        // button, which has the same text.
        host.run("tap Settings logout")
        host.show()
        assertTrue(host.texts().toString(), "Cancel" in host.texts())
        assertTrue(host.texts().toString(), "Settings logout title" in host.texts() && "Settings logout description" in host.texts())

        host.run("tap Settings logout")
        host.settle(1000)
        host.show()
        // After logout the stored auth token's first value must be null.
        assertNull(runBlocking { component.appSettingsRepositoryImplProvider.get().authToken.first() })
        assertEquals(OnboardingActivity::class.java.name, host.activity!!.javaClass.name)
        assertTrue(host.texts().toString(), "Welcome continue with trial" in host.texts())
    }

    @Test
    fun aPickedThemeIsStoredAndApplied() {
        val host = openSettings()
        host.run("tap Settings theme")
        host.run("tap Theme dialog dark mode")
        // The theme dialog's save button is the one with this text.
        host.run("tap Conversation speed save")
        assertEquals(UiMode.DARK, runBlocking { component.appSettingsRepositoryImplProvider.get().uiMode.first() })
        // The mode must be applied to AppCompat as well as stored.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    /** What the stand-in server answers for this user at [path] (its token). */
    private fun server(path: String): JsonObject = OkHttpClient().newCall(Request.Builder()
        .url(StandInServerRunner.server.baseUrl() + path).header("Auth-Token", token).build()).execute().use {
        // body!! and asJsonObject throw if the answer has no body or is not a JSON object, which
        // fails the test.
        JsonParser.parseString(it.body!!.string()).asJsonObject
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The open bottom sheet's views. */
    private fun sheet(): View = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView

    /** The user flips the switch on the row titled [title]. */
    private fun tapSwitchOf(root: View, title: String) {
        // Exactly one TextView must have the title, and its parent is taken as the row; single()
        // fails on zero or several matches.
        val row = views(root).single { it is TextView && it.text.toString() == title }.parent as ViewGroup
        // The row must hold exactly one CompoundButton, the switch.
        views(row).filterIsInstance<CompoundButton>().single().performClick()
        // Runs the work the click posted to the main thread before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun scrollTo(host: AppHost, text: String) {
        val list = host.activity!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Scrolls one position at a time, with a 100 ms settle, until the text is on screen. If
        // the text never appears, the loop ends after the last item and the later tap is what
        // fails.
        for (i in 0 until list.adapter!!.itemCount) {
            if (text in host.texts()) break
            list.scrollToPosition(i)
            host.settle(100)
        }
    }

    @Test
    fun aPromotionCodeIsRedeemedAtTheServer() {
        val host = openSettings()
        scrollTo(host, "Settings promotion code")
        host.run("tap Settings promotion code")
        host.show()
        host.run("type input_field WELCOME30")
        host.run("tap Promotion code")
        host.settle(1000)
        host.show()
        // The code is read from the server's profile under user.coupon_user.coupon.code; a
        // successful code also leaves the shop in front.
        assertEquals("WELCOME30", server("1/users/profile").getAsJsonObject("user").getAsJsonObject("coupon_user").getAsJsonObject("coupon").get("code").asString)
        assertEquals(ShopActivity::class.java.name, host.activity!!.javaClass.name)
    }

    @Test
    fun aChangedConsentIsStored() {
        val host = openSettings()
        scrollTo(host, "Settings consent mode")
        host.run("tap Settings consent mode")
        host.show()
        // The switch is searched within the open sheet, where the consent rows are.
        tapSwitchOf(sheet(), "Consent analytical")
        host.run("tap Save")
        host.show()
        // The server's profile must now hold opt_in_analytics set to true.
        assertTrue(server("1/users/profile").getAsJsonObject("user").get("opt_in_analytics").asBoolean)
    }

    @Test
    fun deletingTheProfileDeletesTheAccountAndReturnsToWelcome() {
        val host = openSettings()
        scrollTo(host, "Settings delete profile")
        host.run("tap Settings delete profile")
        host.show()
        host.run("tap Delete")
        host.settle(1000)
        host.show()
        // The server no longer knows the user.
        assertEquals(401, OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "1/users/profile")
            .header("Auth-Token", token).build()).execute().use { it.code })
        // Deleting the profile also clears the stored token locally.
        assertNull(runBlocking { component.appSettingsRepositoryImplProvider.get().authToken.first() })
        assertEquals(OnboardingActivity::class.java.name, host.activity!!.javaClass.name)
    }

    @Test
    fun theSupportRowWritesAnEmail() {
        val host = openSettings()
        val list = host.activity!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        host.settle()
        // The support row is found by its exact text and clicked directly.
        views(host.activity!!.window.decorView).single { it is TextView && it.text.toString() == "Support email address" }.performClick()
        // The mail app is not in this sandbox: the test reads the picker the app starts (host.settle would start it).
        var sent: Intent? = null
        // Each of the 40 rounds runs 50 ms of main-looper time and sleeps 50 ms of real time, so
        // background work can post back. sent keeps the first activity start that is recorded.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            sent = sent ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        assertEquals(Intent.ACTION_CHOOSER, sent!!.action)
        // The chooser wraps the mail intent in EXTRA_INTENT; this getParcelableExtra overload
        // takes the expected class.
        val mail = sent!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The mail's only recipient is the address text that the row shows.
        assertEquals("Support email address", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    /** Profile handling's pro details row opens the pro details screen, which offers a user without Pro the shop. */
    @Test
    fun proDetailsOffersTheShopToAUserWithoutPro() {
        val host = openSettings()
        scrollTo(host, "Settings pro details")
        host.run("tap Settings pro details")
        host.settle(1000)
        host.show()
        // A user without Pro must be offered the button that leads to the shop.
        assertTrue(host.texts().toString(), "Pro details become pro" in host.texts())
        // The card says what it shows: its title and the user's pro status, the server's words.
        assertTrue(host.texts().toString(), "Pro details current status title" in host.texts() && "Free" in host.texts())
        host.run("tap Pro details become pro")
        host.settle(2000)
        host.show()
        assertEquals(ShopActivity::class.java.name, host.activity!!.javaClass.name)
    }

    @Test
    fun theSlowAudioSwitchIsStoredAtTheServer() {
        val host = openSettings()
        host.show()
        tapSwitchOf(host.activity!!.window.decorView, "Lesson settings title slow audio")
        host.settle(1000)
        // The server's settings come as an options array of objects with option and value fields;
        // single fails if the key is missing or repeated.
        val options = server("1/users/settings").getAsJsonArray("options").map { it.asJsonObject }
        // Flipping the switch from its starting state leaves slow_sound_play_enabled false at the
        // server.
        assertEquals(false, options.single { it.get("option").asString == "slow_sound_play_enabled" }.get("value").asBoolean)
    }

    /** A wrong code's error is read on top of the reopened code sheet; dismissed, the sheet takes the next code. */
    @Test
    fun aWrongPromotionCodeSaysWhyOverTheReopenedSheet() {
        val host = openSettings()
        scrollTo(host, "Settings promotion code")
        host.run("tap Settings promotion code")
        // Two wrong codes in a row: each round types, submits, expects the error, cancels it, and
        // then expects the code input to be back.
        for (code in listOf("HELLO99", "WRONG2")) {
            host.run("type input_field $code")
            host.run("tap Promotion code")
            host.settle(1000)
            assertTrue(host.texts().toString(), "Unknown coupon code" in host.texts())
            host.run("tap Cancel")
            assertTrue(host.texts().toString(), "Promotion code input" in host.texts())
        }
    }

    /** A promotion code's answer carries the user: the app keeps the user's token with it. */
    @Test
    fun theTokenIsKeptAfterAPromotionCode() {
        val host = openSettings()
        scrollTo(host, "Settings promotion code")
        host.run("tap Settings promotion code")
        host.run("type input_field FRIEND50")
        host.run("tap Promotion code")
        host.settle(1000)
        // The redeemed code is read back from the server's profile, so the request reached it.
        assertEquals("FRIEND50", server("1/users/profile").getAsJsonObject("user").getAsJsonObject("coupon_user").getAsJsonObject("coupon").get("code").asString)
        // The stored token must still equal the one from sign-in after the code's answer is
        // handled.
        assertEquals(token, runBlocking { component.appSettingsRepositoryImplProvider.get().authToken.first() })
    }

    /** The login row's Google button opens Google's sign-in screen, where the user picks an account. */
    @Test
    fun theGoogleLoginButtonOpensGoogleSignIn() {
        val host = openSettings()
        var signInShown = false
        // The hook answers only an intent aimed at Google's sign-in activity, with RESULT_OK and
        // an account under "googleSignInAccount", and records that it was asked. Any other intent
        // gets null.
        host.otherApps = { intent ->
            if (intent.component?.className != "com.google.android.gms.auth.api.signin.internal.SignInHubActivity") null
            else Instrumentation.ActivityResult(Activity.RESULT_OK, Intent()
                .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(Account("ada@example.test", "com.google"))))
                .also { signInShown = true }
        }
        // The login row's buttons are all "Log in"; Google's comes first.
        host.run("tap Log in #1")
        host.settle(1000)
        // True only if the Google button's intent reached the sign-in activity.
        assertTrue(signInShown)
    }
}
