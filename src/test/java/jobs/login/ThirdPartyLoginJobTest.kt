/*
 * Robolectric tests, run by StandInServerRunner, that drive the app through AppHost with text
 * commands such as "tap ..." and "wait ...". Through host.otherApps they answer the Google or
 * Facebook sign-in activity with a result. Afterwards they read the current user from the DI
 * component to check that the provider id was stored. signInWith walks the shared path from
 * Welcome to onboarding, and await polls the screen texts between settles. The refusal test skips
 * the UI and calls the social authenticator directly for both providers.
 */
package jobs.login

import android.accounts.Account
import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import app.model.LoginState
import com.belriria.student.network.error.BelririaApiError
import com.belriria.student.architecture.BelririaApplication
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppHost
import start.StandInServerRunner

/**
 * Sign-in with Google and with Facebook from the Welcome screen's login options. Their sign-in
 * screens belong to services not on this machine: the host answers for them as the user picking
 * an account there would (Google: the account; Facebook: the access token it grants).
 */
@RunWith(StandInServerRunner::class)
class ThirdPartyLoginJobTest {
    /**
     * Assigned at the start of each test; await, awaitText and signInWith read it, so they must
     * run after that assignment.
     */
    private lateinit var host: AppHost
    private val component get() = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl

    /**
     * Checks done before each settle and returns as soon as it holds. At most 60 settles of 250
     * ms, about 15000 ms, pass before the test fails with the current screen texts.
     */
    private fun await(what: String, done: () -> Boolean) {
        repeat(60) { if (done()) return; host.settle(250) }
        fail("never: $what; the screen: ${host.texts()}")
    }

    private fun awaitText(text: String) = await("'$text' on the screen") { text in host.texts() }

    /** Welcome, the login options, [button], the terms, the notification prompt: the login then runs. */
    private fun signInWith(button: String) {
        host.launch()
        host.run("tap Welcome login options")
        awaitText(button)
        host.run("tap $button")
        awaitText("Consent agree all")
        host.run("tap Consent agree all")
        host.run("tap Continue")
        // A fixed 2000 ms wait before tapping Allow on the notification prompt.
        host.run("wait 2000")
        host.run("tap Allow")
        // a new user: onboarding goes on with the target language
        awaitText("Language en")
    }

    @Test
    fun aGoogleAccountSignsInAndOnboardingGoesOn() {
        host = AppHost()
        // Returning null leaves an intent unanswered. Only the Google sign-in activity gets
        // RESULT_OK with the account in the "googleSignInAccount" extra.
        host.otherApps = { intent ->
            if (intent.component?.className != "com.google.android.gms.auth.api.signin.internal.SignInHubActivity") null
            else Instrumentation.ActivityResult(Activity.RESULT_OK, Intent()
                .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(Account("ada@example.test", "com.google"))))
        }
        signInWith("Authentication button google")
        val user = runBlocking { component.userRepositoryProvider.get().getCurrentUser() }
        assertNotNull(user.googleId)
    }

    @Test
    fun aFacebookAccountSignsInAndOnboardingGoesOn() {
        host = AppHost()
        host.otherApps = { intent ->
            if (intent.component?.className != "com.facebook.FacebookActivity") null
            else {
                // The suppression covers getParcelable(String), which is deprecated but still
                // reads the request the login screen sent.
                @Suppress("DEPRECATION")
                val request = intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<LoginClient.Request>("request")!!
                // The token copies the request's application id and permissions, so it matches
                // what the login asked for.
                val token = AccessToken("fb-token-ada", request.applicationId, "10001", request.permissions, null, null,
                    AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
                // createTokenResult wraps the request and the token as a successful login result
                // under the key the login fragment reads.
                Instrumentation.ActivityResult(Activity.RESULT_OK, Intent()
                    .putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))
            }
        }
        signInWith("Authentication button facebook")
        val user = runBlocking { component.userRepositoryProvider.get().getCurrentUser() }
        assertNotNull(user.facebookId)
    }

    /** The server refuses the login (the terms are not accepted): its own error reaches the login's error handling, for both providers. */
    @Test
    fun aRefusedLoginReportsTheServersOwnError() {
        host = AppHost()
        val activity = host.launch()
        val authenticator = component.socialAuthenticatorProvider.get()
        val token = AccessToken("fb-token-bob", "app", "10002", null, null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        // runCatching keeps the error that first() throws. exceptionOrNull is null if the flow
        // emitted instead of failing.
        val facebook = runCatching { runBlocking {
            authenticator.startFacebookLogin(false, activity, false, false, false, LoginState.Success(LoginResult(token, null, emptySet(), emptySet())), false).first()
        } }.exceptionOrNull()
        val account = GoogleSignInAccount.fromAccount(Account("bob@example.test", "com.google"))
        val google = runCatching { runBlocking {
            authenticator.startGoogleLogin(false, activity, Intent().putExtra("googleSignInAccount", account), false, false, false, false).first()
        } }.exceptionOrNull()
        // The safe cast turns a missing error, or an error of any other type, into null, so the
        // assertion shows which provider did not report 403.
        assertEquals(listOf(403, 403), listOf(facebook, google).map { (it as? BelririaApiError)?.code })
    }
}
