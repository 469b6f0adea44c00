/*
 * Checks that NotificationRepositoryImpl, built on the app's NotificationApi, lets a 404 from the
 * server come out as a retrofit HttpException when reading a notification the server has no record
 * of. Each test starts its own StandInServer, gets a token from a raw login call and sends it as
 * Auth-Token on every Retrofit request. It runs as plain JUnit, without the Robolectric runner.
 */
package app.notification

import api.NotificationApi
import app.crashlytics.CrashlyticsParam
import app.crashlytics.ExceptionRecorder
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import menu.PolicyScope
import modules.ServerSettings
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StandInServer

/**
 * Reading a notification the server does not know fails (job 19): NotificationRepositoryImpl with
 * the app's NotificationApi, against the stand-in server.
 */
class NotificationRepositoryTest {
    private lateinit var server: StandInServer
    private lateinit var repository: NotificationRepositoryImpl
    private val recorded = mutableListOf<Throwable>()
    private val http = OkHttpClient()

    @Before
    fun start() {
        // Port 0 picks a free port; baseUrl() is read only after start.
        server = StandInServer().start("127.0.0.1", 0)
        val login = """{"provider":"email","access_token":"notes@example.test","advertising_token":"a1","country_code":"hu",
            "opt_in_system":true,"opt_in_marketing":false,"opt_in_analytics":false}"""
        // Only the token field of the login response is used; use closes the response.
        val token = http.newCall(Request.Builder().url(server.baseUrl() + "1/users/login/")
            .post(login.toRequestBody("application/json".toMediaType())).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Auth-Token", token).build()) }
            .build()
        val api = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(NotificationApi::class.java)
        // Recorder that appends every reported error to recorded.
        repository = NotificationRepositoryImpl(api, object : ExceptionRecorder {
            override fun recordException(error: Throwable, params: List<CrashlyticsParam>?) {
                recorded += error
            }
        })
    }

    @After
    fun stop() {
        server.close()
    }

    @Test
    fun readingAnUnknownNotificationFails() {
        // runCatching around runBlocking turns a failure of the first emission into a value; if a
        // value is emitted instead, error stays null and the assertion fails.
        val error = runCatching { runBlocking { repository.readNotification(424242L).first() } }.exceptionOrNull()
        // The message shows whatever came back, null included.
        assertTrue("got $error", error is HttpException && error.code() == 404)
    }
}
