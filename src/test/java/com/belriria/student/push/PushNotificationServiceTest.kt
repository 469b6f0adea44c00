/*
 * Checks that PushNotificationService does not register a new push token while no auth token is
 * stored. StandInServer is started and a login is posted to it over raw HTTP; the token it returns
 * is used only by the DeviceApi client's interceptor and is never written to the settings. The
 * service's fields are set by hand: the test scope, a JSON-file settings repository, a
 * DeviceRepositoryImpl over that client, and a presenter that records shown notifications. After
 * onNewToken the test waits briefly and expects the stored push token to stay null.
 */
package com.belriria.student.push

import android.os.Bundle
import api.DeviceApi
import app.device.DeviceRepositoryImpl
import app.settings.AppSettingsRepositoryImpl
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.datastore.AppSettings
import com.belriria.student.model.notification.Notification
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.filterNotNull
import menu.NotificationType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pushnotifications.NotificationHandler
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StandInServer

/**
 * Push tokens (job 19): without a stored auth token PushNotificationService registers no device
 * (jobs.notification.PushNotificationJobTest runs the signed-in registration from the start).
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationServiceTest {

    /**
     * Gson-backed serializer for AppSettings; an empty file parses to null and falls back to the
     * defaults.
     */
    private object JsonSettings : Serializer<AppSettings> {
        override val defaultValue = AppSettings()
        override suspend fun readFrom(input: InputStream): AppSettings =
            Gson().fromJson(String(input.readBytes()), AppSettings::class.java) ?: AppSettings()
        override suspend fun writeTo(t: AppSettings, output: OutputStream) = output.write(Gson().toJson(t).toByteArray())
    }

    /**
     * Runs both the DataStore and the service's work; it is cancelled in stop.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dir: File = Files.createTempDirectory("push").toFile()
    /**
     * The settings start empty, so there is neither an auth token nor a push token.
     */
    private val settings = AppSettingsRepositoryImpl(DataStoreFactory.create(JsonSettings, scope = scope) { File(dir, "app_settings.json") })
    /**
     * Notifications the service would show; this test never reads the list.
     */
    private val shown = mutableListOf<Notification>()
    private lateinit var server: StandInServer
    private lateinit var token: String
    private lateinit var service: PushNotificationService

    @Before
    fun start() {
        server = StandInServer().start("127.0.0.1", 0)
        // The login body posted to the server.
        val login = """{"provider":"email","access_token":"push@example.test","advertising_token":"a1","country_code":"hu",
            "opt_in_system":true,"opt_in_marketing":false,"opt_in_analytics":false}"""
        // Posts the login directly and reads the "token" field from the JSON response; the !!
        // throws if the response has no body.
        token = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "1/users/login/")
            .post(login.toRequestBody("application/json".toMediaType())).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        // Every DeviceApi request carries the server's token, so only the missing token in the
        // settings can keep registration from happening.
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Auth-Token", token).build()) }
            .build()
        val api = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(DeviceApi::class.java)
        // The fields are assigned directly, so the service runs its work in the test scope and
        // reads these settings.
        service = PushNotificationService().apply {
            serviceScope = scope
            appSettingsRepository = settings
            deviceRepository = DeviceRepositoryImpl(settings, api, "robolectric")
            pushNotificationPresenter = object : NotificationHandler {
                override fun showNotification(notification: Notification) {
                    shown += notification
                }
            }
        }
    }

    @After
    fun stop() {
        server.close()
        scope.cancel()
        dir.deleteRecursively()
    }

    /**
     * runBlocking is the body, so the test returns the value of the last expression.
     */
    @Test
    fun aNewTokenIsNotRegisteredWhenSignedOut() = runBlocking {
        // The token passed here is never expected to be stored.
        service.onNewToken("fcm-ignored")
        // The real pause gives a coroutine launched in the IO scope time to run before the check.
        Thread.sleep(300)
        // Still null: without an auth token the new push token is not saved.
        assertNull(settings.pushToken.first())
    }
}
