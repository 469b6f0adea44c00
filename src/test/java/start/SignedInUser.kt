package start

import com.belriria.student.architecture.BelririaApplication
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment

/**
 * A user who signed in earlier: logs in at the stand-in server's login endpoint (as the app's
 * login call does) and keeps the token where the booted app keeps it, so the next launch starts
 * signed in. Call before AppHost.launch().
 */
object SignedInUser {
    fun signIn(email: String = "user${System.nanoTime()}@example.test"): String {
        val body = """{"provider":"email","access_token":"$email","advertising_token":"a1","country_code":"hu",
            "opt_in_system":true,"opt_in_marketing":false,"opt_in_analytics":false}"""
        val token = OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "1/users/login/")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString
        }
        val component = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl
        runBlocking { component.appSettingsRepositoryImplProvider.get().setAuthToken(token) }
        return token
    }
}
