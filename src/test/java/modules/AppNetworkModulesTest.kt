/*
 * Builds the notification API the way the app's modules chain their providers and points it at a
 * StandInServer on a free loopback port. The tests check that a token saved in the app settings
 * authorizes calls, and that without one the server's 401 reaches the caller as BelririaApiError.
 * start publishes the server's base URL as a system property before any module is asked for a URL.
 * stop closes the database that notificationApi opens, so every test has to build the API before
 * it ends. login takes a token straight from the server with a plain OkHttpClient that sends none
 * of the app's headers.
 */
package modules

import app.di2.NetworkModule
import app.settings.AppSettingsRepositoryImpl
import com.belriria.student.network.error.BelririaApiError
import com.belriria.student.persistence.BelririaDatabase
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StandInServer

/**
 * The app's main API client as its Dagger modules build it (AppModule, DatabaseModule,
 * NetworkModule, the way AppComponentImpl chains them), against the stand-in server: the auth
 * token stored in the app settings goes out with every call, and without one the server's refusal
 * reaches the caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppNetworkModulesTest {
    private lateinit var server: StandInServer
    private lateinit var database: BelririaDatabase
    private val appModule = AppModule()
    private val networkModule = NetworkModule()
    private val databaseModule = DatabaseModule()

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, so the URL is read back from the started server
        // rather than fixed.
        server = StandInServer().start("127.0.0.1", 0)
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        database.close()
        server.close()
        // Clearing the property keeps later tests from being sent to a server that is already
        // closed.
        System.clearProperty(ServerSettings.BASE_URL_PROPERTY)
    }

    /**
     * Returns the token field of the JSON reply; a reply without a body or without that field
     * fails the test here.
     */
    private fun login(): String {
        val login = """{"provider":"email","access_token":"modules@example.test","advertising_token":"a1","country_code":"hu",
            "opt_in_system":true,"opt_in_marketing":false,"opt_in_analytics":false}"""
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "1/users/login/")
            .post(login.toRequestBody("application/json".toMediaType())).build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString
        }
    }

    /** The booted Application's settings: its component holds the one DataStore of the settings file. */
    private fun appSettings() =
        ((RuntimeEnvironment.getApplication() as com.belriria.student.architecture.BelririaApplication).androidInjector()
            as di.AppComponentImpl).appSettingsRepositoryImplProvider.get()

    /** The notification API on the main client, with the app settings the headers read. */
    private fun notificationApi(settings: AppSettingsRepositoryImpl): api.NotificationApi {
        val app = RuntimeEnvironment.getApplication()
        val gson = networkModule.provideGson()
        // Assigning the field here gives stop a database to close.
        database = databaseModule.provideDatabase(app, databaseModule.provideTypeConverters(gson))
        val flavor = appModule.provideFlavor()
        // The interceptor receives the same settings object the test writes, so a token set before
        // the call is the one it reads.
        val headers = networkModule.provideHeadersInterceptor(
            appModule.provideDeviceName(), appModule.provideOsVersionHeader(), networkModule.provideIpAddress(),
            appModule.providePackageName(app), appModule.provideAppVersion(), appModule.provideIsPowerSaveMode(app),
            flavor, databaseModule.provideUserDao(database), settings)
        val client = networkModule.provideOkHttpClient(gson, networkModule.provideOkHttpClientBuilder(),
            networkModule.provideLoggingInterceptor(networkModule.provideLogLevel(flavor)), headers)
        // Every API that Retrofit creates uses this client, so its calls pass through the headers
        // interceptor.
        val retrofit = networkModule.provideRetrofit(gson, ApiUrlProvider_Factory(networkModule).get(), client)
        return networkModule.provideNotificationApi(retrofit)
    }

    @Test
    fun theStoredAuthTokenOpensTheUsersNotifications() = runBlocking {
        val settings = appSettings()
        // The token is stored before the API is built and called; the call suspends, hence
        // runBlocking.
        settings.setAuthToken(login())
        val notifications = notificationApi(settings).getNotifications(null).notificationList
        assertTrue(notifications.isNotEmpty())
    }

    @Test
    fun withoutAStoredTokenTheServersRefusalReachesTheCaller() = runBlocking {
        // No token is set here, so the headers interceptor has none to add.
        val settings = appSettings()
        try {
            notificationApi(settings).getNotifications(null)
            // Reaching fail means the call returned normally; the expected path is the catch, with
            // code 401.
            fail("a call without an auth token was answered")
        } catch (refused: BelririaApiError) {
            assertEquals(401, refused.code)
        }
    }
}
