/*
 * Opens the institutional screen in its offboarding mode for a signed-in user and checks its texts
 * and what each of its two buttons does. openOffboarding signs in, launches the app, starts the
 * screen with the notice's title, message and button labels, and settles it. The third test also
 * registers a browser with the package manager and answers its view intents through the host. That
 * lets the identity provider's sign-in finish with a redirect back to the app.
 */
package jobs.institutional

import activitylauncher.startInstitutionalUserActivity
import android.app.Activity
import android.app.Instrumentation
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import app.dto.UserDto
import app.user.repository.UserRepositoryImpl
import com.belriria.student.architecture.BelririaApplication
import com.google.gson.Gson
import com.belriria.student.feature.institutional_user.InstitutionalUserActivityMode
import com.belriria.student.feature.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
    /**
     * Both parameters have defaults; the last test passes its own host, whose otherApps answers
     * the browser, and its own sign-in, which makes the member the app's user. Sign-in runs before
     * launch.
     */
    private fun openOffboarding(host: AppHost = AppHost(), signIn: () -> Unit = { SignedInUser.signIn() }): AppHost {
        signIn()
        host.launch().startInstitutionalUserActivity(null, InstitutionalUserActivityMode.DktOffboarding("Your access ends", "Your institution ended its plan.", "Log in again", "Start over"))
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

    @Test
    fun logInAgainSignsInWithTheIdentityProvider() {
        // The phone's browser (another app) opens the identity provider's sign-in page; the user signs in there and it redirects to the app with a code.
        val app = RuntimeEnvironment.getApplication()
        val browser = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")
        // Installs a package and an activity that accepts ACTION_VIEW for http and https with the
        // default and browsable categories, so a web link resolves to this browser.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = browser.packageName
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("0a0b"))
        })
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        var signInPage: Uri? = null
        val host = AppHost()
        host.otherApps = { intent ->
            if (intent.`package` != browser.packageName) null else {
                // Keeps the requested page, then sends the app its redirect_uri with a code and
                // the page's own state copied back, since AppAuth rejects a reply whose state does
                // not match its request. NEW_TASK is needed because the start comes from the
                // application, not an activity.
                val page = intent.data!!.also { signInPage = it }
                app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(page.getQueryParameter("redirect_uri")).buildUpon()
                    .appendQueryParameter("code", "code-1").appendQueryParameter("state", page.getQueryParameter("state")).build())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                // The browser's own result is RESULT_OK with no data; the code reaches the app
                // only through the redirect intent above.
                Instrumentation.ActivityResult(Activity.RESULT_OK, null)
            }
        }
        // The institution's member signed in earlier with the identity provider (whose access token for code-1 is idp-code-1).
        val component = (app as BelririaApplication).androidInjector() as di.AppComponentImpl
        // The server's user for that access token, read into the app's UserDto with Gson; its
        // token and id are used below.
        val member = OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "1/users/idp_authentication")
            .post("""{"access_token":"idp-code-1"}""".toRequestBody("application/json".toMediaType())).build()).execute().use { Gson().fromJson(it.body!!.string(), UserDto::class.java) }
        // Stores the member's token and loads the member as the current user in place of the
        // default sign-in.
        openOffboarding(host) { runBlocking { component.appSettingsRepositoryImplProvider.get().setAuthToken(member.token); (component.userRepositoryProvider.get() as UserRepositoryImpl).loadCurrentUser(member) } }
            .run("tap Log in again")
        // Signed in again, the app restarts as the member.
        host.settleUntil(20000) { host.activity?.javaClass?.simpleName != "InstitutionalUserActivity" }
        host.show()
        // The issuer URL comes from a system property of the test run; if it is unset, !! fails
        // the test.
        assertTrue(signInPage.toString(), signInPage.toString().startsWith(System.getProperty("app.server.dktIssuerUrl")!!))
        assertEquals(OnboardingActivity::class.java.name, host.activity!!.javaClass.name)
        assertEquals(member.id, runBlocking { component.userRepositoryProvider.get().getCurrentUser() }.id)
    }
}
