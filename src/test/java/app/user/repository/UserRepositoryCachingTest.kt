package app.user.repository

import analytics2.Analytics
import api.UserApi
import app.locale.AppLocaleController
import app.remote.routing.UserRemoteApiImpl
import app.settings.AppSettingsRepository
import app.user.settings.UserSettingsRepository
import androidx.room.Room
import billing2.ProductRepository
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.persistence.BelririaDatabase
import java.lang.reflect.Proxy
import json.Converters
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import modules.ServerSettings
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pushnotifications.PushTokenProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retry.RetryControllerImpl
import stubserver.StandInServer

/**
 * The signed-in user is fetched once from the server and then read from Room: through the real
 * UserRepositoryImpl, UserRemoteApiImpl and the app's UserApi against the stand-in server, with
 * the app's Room database in memory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UserRepositoryCachingTest {
    private lateinit var server: StandInServer
    private lateinit var database: BelririaDatabase
    private lateinit var repository: UserRepository
    /**
     * Counts requests across whatever thread OkHttp runs the interceptor on, hence an atomic
     * counter.
     */
    private val requests = AtomicInteger()

    // Collaborators the sign-in and the reads must not touch.
    private inline fun <reified T> untouched(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw AssertionError("unexpected ${method.name}") } as T

    // The settings store takes only the new session's token (later calls send it as Auth-Token).
    private var storedToken: String? = null
    /**
     * Unlike untouched, this proxy lets setAuthToken through and records its argument. Any other
     * method fails the test with that method's name.
     */
    private val settings = Proxy.newProxyInstance(AppSettingsRepository::class.java.classLoader,
        arrayOf(AppSettingsRepository::class.java)) { _, method, args ->
        if (method.name != "setAuthToken") throw AssertionError("unexpected ${method.name}")
        // The cast is to a nullable String, so a null token is recorded as null rather than
        // failing the cast.
        storedToken = args[0] as String?
        Unit
    } as AppSettingsRepository

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, and baseUrl() reports the one chosen.
        server = StandInServer().start("127.0.0.1", 0)
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl())
        // The counter is bumped before proceed, so a request counts even if the server is gone and
        // the call then fails.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> requests.incrementAndGet(); chain.proceed(chain.request()) }
            .build()
        // Builds a UserApi on the shared counting client for one base URL. Because it is called
        // for both the v1 and v2 URLs, both endpoints pass through the counter.
        fun api(url: String) = Retrofit.Builder().baseUrl(url).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(UserApi::class.java)
        val remote = UserRemoteApiImpl(api(ServerSettings.apiUrl()), api(ServerSettings.v2ApiUrl()),
            RetryControllerImpl { "wifi" })
        // allowMainThreadQueries lets DAO calls run on the runBlocking test thread without Room's
        // main-thread check throwing.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BelririaDatabase::class.java)
            .addTypeConverter(Converters()).allowMainThreadQueries().build()
        // Only the DAO, the remote API and the settings proxy may be used. A stray call to push
        // tokens, locale, products or analytics fails the test with the method's name.
        repository = UserRepositoryImpl(database.userDao(), remote, untouched<UserSettingsRepository>(),
            settings, untouched<PushTokenProvider>(), untouched<AppLocaleController>(),
            untouched<ProductRepository>(), untouched<Analytics>())
    }

    @After
    fun stop() {
        database.close()
        server.close()
        System.clearProperty(ServerSettings.BASE_URL_PROPERTY)
    }

    @Test
    fun signedInUserIsReadAgainFromRoomNotFromTheServer() = runBlocking {
        // Before sign-in Room holds no user, so the first emission is false.
        assertEquals(false, repository.isUserLoggedIn().first())

        // single() requires the login flow to emit exactly one user and then complete. Otherwise
        // it throws.
        val signedIn = repository.login(false, "cache@example.test", AuthenticationProvider.GOOGLE, "device-1",
            "hu", true, false, false, false, null).single()
        // One request so far: the login call itself.
        assertEquals(1, requests.get())
        assertEquals("cache@example.test", signedIn.email)
        // The stored user is keyed by the repository's fixed CURRENT_USER_ID, the id the later
        // getUser call reads by.
        assertEquals(UserRepositoryImpl.CURRENT_USER_ID, signedIn.clientId)
        assertEquals(signedIn.token, storedToken)

        // With the server gone, the second read still finds the user: it comes from Room.
        server.close()
        val again = repository.getCurrentUser()
        assertEquals(signedIn, again)
        assertEquals(signedIn.token, repository.getUser(UserRepositoryImpl.CURRENT_USER_ID).first()!!.token)
        assertTrue(repository.isUserLoggedIn().first())
        // The count is still one after three reads, so none of them reached the network.
        assertEquals(1, requests.get())
    }
}
