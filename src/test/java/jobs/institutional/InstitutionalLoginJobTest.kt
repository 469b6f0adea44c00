package jobs.institutional

import activitylauncher.startInstitutionalUserActivity
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.belriria.student.architecture.BelririaApplication
import com.belriria.student.feature.dashboard.DashboardActivity
import com.belriria.student.feature.institutional_user.InstitutionalUserActivityMode
import com.belriria.student.feature.institutional_user.institutional_login.DktLoginRequirement
import com.belriria.student.feature.onboarding.OnboardingActivity
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * Public-administration login: the institution's token has started a login at the server (poll
 * token back); the app opens its institutional screen as it does, on the verification step. The
 * app polls the server; the stand-in answers "pending" to the first poll and confirms the next
 * (the user has opened the e-mailed link by then).
 */
@RunWith(StandInServerRunner::class)
class InstitutionalLoginJobTest {
    private val component get() = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl

    private fun openVerificationStep(): AppHost {
        val poll = OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "1/users/initiate_zero_password_authentication")
            .post("""{"auth":"pa-auth-1"}""".toRequestBody("application/json".toMediaType())).build()).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject["poll_token"].asString
        }
        val host = AppHost()
        host.launch().startInstitutionalUserActivity(null, InstitutionalUserActivityMode.PublicAdministrationLogin("pa-auth-1", poll))
        host.settle(1000)
        return host
    }

    @Test
    fun theInstitutionalScreenOpensOnTheVerificationStep() {
        val host = openVerificationStep()
        assertEquals("com.belriria.student.feature.institutional_user.InstitutionalUserActivity", host.activity!!.javaClass.name)
        host.show()
        // The verification step asks the user to open the link the institution sent: its title above the message.
        val texts = host.texts()
        assertTrue(texts.toString(), texts.indexOf("Check your email") in 0 until texts.indexOf("We sent you a link. Open it to finish logging in."))
    }

    @Test
    fun theConfirmedPollLogsTheUserIn() {
        val host = openVerificationStep()
        // Every third tick of the countdown polls; the second poll confirms.
        host.settle(5000)
        host.show()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Logged in", "Continue")))
        val user = runBlocking { component.userRepositoryProvider.get().getCurrentUser() }
        assertTrue(user.isPublicAdministrationMember)
        assertEquals(user.token, runBlocking { component.appSettingsRepositoryImplProvider.get().authToken.first() })
    }

    @Test
    fun continueOpensTheDashboard() {
        val host = openVerificationStep()
        host.settle(5000)
        host.run("tap Continue")
        host.settle(2000)
        assertEquals(DashboardActivity::class.java.name, host.activity!!.javaClass.name)
    }

    /** Branch's answer for a public-administration link (open key 908) at launch: Welcome offers the institution's login; after its terms the verification step opens. */
    @Test
    fun aPublicAdministrationLinkAtLaunchOpensTheVerificationStep() {
        // Branch answers the launch screen once it has started (its session asked for in onStart).
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPostStarted(a: Activity) { if (a is OnboardingActivity) a.onBranchDataReceived(JSONObject().put("openKey", "908").put("authentication", "pa-auth-1")) }
            override fun onActivityStarted(a: Activity) = Unit
            override fun onActivityCreated(a: Activity, b: Bundle?) = Unit
            override fun onActivityResumed(a: Activity) = Unit
            override fun onActivityPaused(a: Activity) = Unit
            override fun onActivityStopped(a: Activity) = Unit
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) = Unit
            override fun onActivityDestroyed(a: Activity) = Unit
        })
        val host = AppHost()
        fun await(what: String, done: () -> Boolean) {
            repeat(60) { if (done()) return; host.settle(250) }
            fail("never: $what; the screen: ${host.texts()}")
        }
        host.launch()
        await("Welcome's public-administration login") { "Welcome continue with public administration" in host.texts() }
        host.run("tap Welcome continue with public administration")
        await("the terms") { "I accept the public administration terms and conditions" in host.texts() }
        host.run("tap Consent agree all")
        host.run("tap Continue")
        host.run("wait 2000")
        host.run("tap Allow")
        await("the verification step") { "Check your email" in host.texts() }
        host.show()
        assertEquals("com.belriria.student.feature.institutional_user.InstitutionalUserActivity", host.activity!!.javaClass.name)
    }

    /** A signed-in user who is logged in at the school already: the success step names the account by its invitation code. */
    @Test
    fun aB2cLoginSuccessNamesTheAccountByItsInvitationCode() {
        SignedInUser.signIn()
        val code = runBlocking { component.userRepositoryProvider.get().getCurrentUser() }.invitationCode
        val host = AppHost()
        host.launch().startInstitutionalUserActivity(null, InstitutionalUserActivityMode.B2cToDktLogin(DktLoginRequirement.LOGGED_IN_ALREADY, false))
        host.settle(1000)
        host.run("tap Log in with your school account")
        host.settle(1000)
        host.show()
        assertTrue(host.texts().toString(), "The progress of your account (invitation code $code) has been moved to your school account." in host.texts())
    }
}
