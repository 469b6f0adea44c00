/*
 * Creates a signed-in session without the UI. A raw login against StandInServerRunner.server
 * returns the user and token, and an optional profile call stores the level on the server. The
 * app's own DI component then writes the token to settings and loads the user into the repository.
 * All of it is synchronous, so the session exists as soon as signIn returns.
 */
package start

import com.belriria.student.architecture.BelririaApplication
import app.dto.UserDto
import app.user.repository.UserRepositoryImpl
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment

/**
 * A user who signed in earlier: logs in at the stand-in server's login endpoint (as the app's
 * login call does) and keeps the token and the current user where the booted app keeps them, so
 * the next launch starts signed in. Call before AppHost.launch().
 */
object SignedInUser {
    /** [level]: the level the user chose in onboarding, numbered as the app does (0: A1; null: onboarding not finished). */
    fun signIn(email: String = "user${System.nanoTime()}@example.test", level: Int? = 0): String {
        // The email is sent as the provider's access token. The default embeds System.nanoTime, so
        // repeated calls in one JVM log in distinct users.
        val body = """{"provider":"email","access_token":"$email","advertising_token":"a1","country_code":"hu",
            "opt_in_system":true,"opt_in_marketing":false,"opt_in_analytics":false}"""
        val user = OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "1/users/login/")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use {
            Gson().fromJson(it.body!!.string(), UserDto::class.java)
        }
        // With level null no profile call is made, so the user stays without a chosen level.
        if (level != null) OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "1/users/profile/")
            .header("Auth-Token", user.token!!).post("{\"user_level\":$level}".toRequestBody("application/json".toMediaType())).build()).execute().close()
        // The cast fails with ClassCastException unless the injector is the generated
        // AppComponentImpl. runBlocking waits for both suspend writes.
        val component = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl
        runBlocking {
            component.appSettingsRepositoryImplProvider.get().setAuthToken(user.token)
            (component.userRepositoryProvider.get() as UserRepositoryImpl).loadCurrentUser(user.copy(userLevel = level))
        }
        return user.token!!
    }
}
