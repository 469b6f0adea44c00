/*
 * Runs the identity provider sign-in two ways, from Welcome's button and from a redirect link
 * handed to the launch screen. Each time it checks that the app then holds the member and a
 * session token the server accepts. setUp runs before each test and makes a browser resolvable for
 * web links. The host answers the browser's view intents by starting the app's redirect URI with a
 * fresh code and the request's state, and records the sign-in page for the link test to inspect
 * afterwards.
 */
package jobs.login

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Bundle
import com.belriria.student.architecture.BelririaApplication
import com.belriria.student.feature.onboarding.OnboardingActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.StandInServerRunner

/**
 * Sign-in with the institutional identity provider (DKT, OpenID Connect through AppAuth): its
 * discovery and token endpoints are the stand-in server's; its sign-in page opens in the browser,
 * another app, which the host plays: the user signs in there and the page redirects to the app's
 * redirect URI with a code.
 */
@RunWith(StandInServerRunner::class)
class IdentityProviderLoginJobTest {
    /**
     * Read once, when the test instance is built; component is a getter over it.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val component get() = (app as BelririaApplication).androidInjector() as di.AppComponentImpl
    private lateinit var host: AppHost
    private val browser = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")
    /** The identity provider's sign-in page the browser last opened. */
    private var signInPage: Uri? = null

    @Before
    fun setUp() {
        // The phone's browser, the one app that opens web pages.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = browser.packageName
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("0a0b"))
        })
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        host = AppHost()
        // Only intents aimed at the browser's package are answered here; every other intent gets
        // null.
        host.otherApps = { intent ->
            if (intent.`package` != browser.packageName) null
            else {
                // The sign-in page: the user signs in; the page redirects to the app with a code.
                val page = intent.data!!.also { signInPage = it }
                // Checks that the page lies under the issuer URL from the system property before
                // the redirect is sent; an unset property fails the test.
                assertTrue(page.toString(), page.toString().startsWith(System.getProperty("app.server.dktIssuerUrl")!!))
                // nanoTime makes each sign-in send a new code. The state is copied from the page
                // so AppAuth accepts the reply, and NEW_TASK is needed to start from the
                // application.
                app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(page.getQueryParameter("redirect_uri")).buildUpon()
                    .appendQueryParameter("code", "code-${System.nanoTime()}").appendQueryParameter("state", page.getQueryParameter("state")).build())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                Instrumentation.ActivityResult(Activity.RESULT_OK, null)
            }
        }
    }

    private fun await(what: String, done: () -> Boolean) {
        // Up to 80 checks, 250 ms apart, about 20 s; the screen is shown before failing so the
        // texts in the message are current.
        repeat(80) { if (done()) return; host.settle(250) }
        host.show()
        fail("never: $what; the screen: ${host.texts()}")
    }

    /** The user is the institution's member, and the session token the app keeps for its later calls is the server's. */
    private fun assertSignedInAsMember() {
        assertTrue(runBlocking { component.userRepositoryProvider.get().getCurrentUser() }.isDktMember)
        val token = runBlocking { component.appSettingsRepositoryImplProvider.get().authToken.first() }
        // A 200 from the profile endpoint, with the stored token as Auth-Token, shows the server
        // accepts it; token!! fails first when none is stored.
        OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "1/users/profile").header("Auth-Token", token!!).build())
            .execute().use { assertEquals(200, it.code) }
    }

    @Test
    fun theIdentityProviderButtonSignsIn() {
        host.launch()
        await("Welcome's identity-provider button") { "Authentication button idp" in host.texts() }
        host.run("tap Authentication button idp")
        host.run("wait 1000")
        host.run("tap Allow")
        // a new member: onboarding goes on with the target language
        await("the target language step") { "Target language chooser" in host.texts() }
        assertSignedInAsMember()
    }

    /** Branch's answer for a DKT redirect link (open key 909) at launch, an assigned lesson in it: sign-in runs, the dashboard opens. */
    @Test
    fun aDktRedirectLinkAtLaunchSignsIn() {
        // Branch answers the launch screen's first start with the link (its session asked for in onStart).
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // The flag hands the link over only on the first start of the onboarding screen; later
            // starts get nothing.
            var opened = false
            override fun onActivityPostStarted(a: Activity) {
                if (a is OnboardingActivity && !opened) { opened = true; a.onBranchDataReceived(JSONObject().put("openKey", "909")
                    .put("idp_id_token", "idp-id-token-1").put("dkt_assignment_id", 7001).put("lesson_id", 1001)) }
            }
            override fun onActivityStarted(a: Activity) = Unit
            override fun onActivityCreated(a: Activity, b: Bundle?) = Unit
            override fun onActivityResumed(a: Activity) = Unit
            override fun onActivityPaused(a: Activity) = Unit
            override fun onActivityStopped(a: Activity) = Unit
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) = Unit
            override fun onActivityDestroyed(a: Activity) = Unit
        })
        host.launch()
        host.run("wait 1000")
        host.run("tap Allow")
        // the assigned lesson is reached from the dashboard
        await("the dashboard") { host.activity?.javaClass?.simpleName == "DashboardActivity" }
        assertSignedInAsMember()
        // the link's id token went to the identity provider with the sign-in request
        assertEquals("idp-id-token-1", signInPage!!.getQueryParameter("id_token"))
    }
}
