/*
 * Calls the app's Retrofit interfaces directly on the JVM, without Robolectric. Each test gets a
 * fresh server on a free port, and start() obtains a token from a raw login. stop() closes the
 * server and clears the base-URL property so it does not leak into other tests. retrofit() builds
 * the client the app would use: an Auth-Token interceptor, the project's error interceptor if
 * present, and the base URL from the app's own provider.
 */
package stubserver

import api.DynamicUrlApi
import api.NotificationApi
import api.request.ChatbotMessageRequest
import app.di2.NetworkModule
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import modules.ApiUrlProvider_Factory
import modules.ServerSettings
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's own Retrofit interfaces, built on the base URL its provider gives, called against the
 * stand-in server (stubs/) started in-process on a free port.
 */
class AppApiAgainstStandInServerTest {
    private lateinit var server: StandInServer
    private val gson = Gson()
    /**
     * Empty until start() logs in. Each test sees the token of its own server's new user.
     */
    private var token = ""

    @Before
    fun start() {
        server = StandInServer().start("127.0.0.1", 0)
        // Set before retrofit() reads the provider; the assertion there checks that the provider
        // returns this server's URL.
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl())
        val login = """{"provider":"email","access_token":"app@example.test","advertising_token":"a1","country_code":"hu",
            "opt_in_system":true,"opt_in_marketing":false,"opt_in_analytics":false}"""
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "1/users/login/")
            .post(login.toRequestBody("application/json".toMediaType())).build()).execute().use {
            token = JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString
        }
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(ServerSettings.BASE_URL_PROPERTY)
    }

    /** The project's error interceptor (app.di2.BelririaErrorInterceptor), looked up by name; none if the class is absent. */
    private fun errorInterceptor(): Interceptor? = try {
        // The class needs a constructor taking Gson. Otherwise getConstructor throws
        // NoSuchMethodException, which this catch does not handle.
        Class.forName("app.di2.BelririaErrorInterceptor").getConstructor(Gson::class.java).newInstance(gson) as Interceptor
    } catch (e: ClassNotFoundException) {
        null
    }

    private fun retrofit(authToken: String?): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val b = chain.request().newBuilder()
                // A null token sends no header at all, which the 401 test relies on.
                if (authToken != null) b.header("Auth-Token", authToken)
                chain.proceed(b.build())
            }
            .apply { errorInterceptor()?.let { addInterceptor(it) } }
            .build()
        val baseUrl = ApiUrlProvider_Factory(NetworkModule()).get()
        // Fails before any call if the provider ignores the system property.
        assertEquals(server.baseUrl(), baseUrl)
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
    }

    @Test
    fun notificationsAndChatbotAnswerThroughTheAppsClients() = runBlocking {
        val notifications = retrofit(token).create(NotificationApi::class.java)
        val all = notifications.getNotifications(null).notificationList
        assertTrue(all.isNotEmpty())
        notifications.markNotificationRead(all.first().id)
        val left = notifications.getNotifications(null).notificationList
        // Marking one notification read removes exactly that one. For example, 5 before gives 4
        // after, and none has the first id.
        assertEquals(all.size - 1, left.size)
        assertTrue(left.none { it.id == all.first().id })

        // the chatbot engine is reached at the endpoint the lesson gives
        val lesson = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "2/contents/lesson/1004?device_language=hu")
            .header("Auth-Token", token).build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        val endpoint = lesson["chatbot"].asJsonObject["endpoint"].asString
        val chatbot = retrofit(token).create(DynamicUrlApi::class.java)
        // The full URL is built from the lesson's endpoint plus a fixed path and passed per call,
        // so it does not depend on the Retrofit base URL.
        val answer = chatbot.postToUrl(ChatbotMessageRequest("Hello, good morning!", "sam"), "$endpoint/WEBINTERFACE/SPEECH/api.php")
        assertEquals(listOf("greet"), answer.earnedGoals)
        // Progress carries over between posts in one conversation: 20 after the first message, 40
        // after the second.
        assertEquals(20, answer.progress)
        // The HTML is passed as the assertion message, so a failure prints what was received.
        assertTrue(answer.messagesAsHtml, answer.messagesAsHtml.contains("Hello, good morning!"))
        val second = chatbot.postToUrl(ChatbotMessageRequest("An apple for breakfast, please. Thank you!", "sam"),
            "$endpoint/WEBINTERFACE/SPEECH/api.php")
        assertEquals(listOf("order", "thank"), second.earnedGoals)
        assertEquals(40, second.progress)
    }

    @Test
    fun aCallWithoutTheTokenFailsInTheErrorShape() = runBlocking {
        val api = retrofit(null).create(NotificationApi::class.java)
        // Either catch branch passes, so the test holds with or without the error interceptor
        // present.
        try {
            api.getNotifications(null)
            fail("expected 401")
        } catch (e: HttpException) {
            // without the error interceptor: Retrofit's own exception, with the error body
            assertEquals(401, e.code())
            val error = JsonParser.parseString(e.response()!!.errorBody()!!.string()).asJsonObject["error"].asJsonObject
            assertEquals(401, error["code"].asInt)
        } catch (e: java.io.IOException) {
            // the project's error interceptor: BelririaApiError(code, message)
            assertEquals("com.belriria.student.network.error.BelririaApiError", e.javaClass.name)
            // getCode is found by reflection because the error class is referenced only by name.
            // Its boxed result equals the boxed 401.
            assertEquals(401, e.javaClass.getMethod("getCode").invoke(e))
        }
    }
}
