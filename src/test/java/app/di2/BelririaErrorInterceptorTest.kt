/*
 * Runs a Retrofit NotificationApi over an OkHttpClient that carries BelririaErrorInterceptor,
 * against an in-process StandInServer. A 401 in the server's error shape must reach the caller as
 * a BelririaApiError with the code and message from the body. A direct 200 call on the same client
 * must return normally.
 */
package app.di2

import api.NotificationApi
import com.belriria.student.network.error.BelririaApiError
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StandInServer

/** The error interceptor between the app's Retrofit client and the stand-in server (in-process). */
class BelririaErrorInterceptorTest {
    private lateinit var server: StandInServer
    private val gson = Gson()

    @Before
    fun start() {
        // Port 0 picks a free port, and each test gets its own server.
        server = StandInServer().start("127.0.0.1", 0)
    }

    @After
    fun stop() = server.close()

    @Test
    fun aNon200AnswerInTheErrorShapeBecomesBelririaApiErrorWithItsCodeAndMessage() = runBlocking {
        // Added as an application interceptor, so it sees each response before Retrofit's
        // converter does.
        val client = OkHttpClient.Builder().addInterceptor(BelririaErrorInterceptor(gson)).build()
        val api = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(NotificationApi::class.java)
        try {
            api.getNotifications(null) // no auth token: the server answers 401 {"error":{"code","message"}}
            // Reached only if the call returned without throwing.
            fail("expected BelririaApiError")
        } catch (e: BelririaApiError) {
            assertEquals(401, e.code)
            assertEquals("Missing auth token", e.message)
        }
        // a 200 answer passes through untouched
        client.newCall(Request.Builder().url(server.baseUrl() + "1/users/login/")
            .post(okhttp3.RequestBody.create(null, """{"provider":"email","access_token":"a@example.test","opt_in_system":true}"""))
            .build()).execute().use { assertEquals(200, it.code) }
    }
}
