/*
 * Runs the learning timer end to end against a local server on a free port. UserRepositoryImpl
 * signs in over the app's UserApi and stores the session token through the AppSettingsRepository
 * proxy. An OkHttp interceptor adds that token to every later request, and an in-memory Room
 * database backs the repository. The test drives LearningTimerImpl with its own tick flow,
 * emitting each tick by hand. It then checks that pausing stops the countdown and that a fresh
 * sync from the server reports the seconds spent.
 */
package app.content

import analytics2.Analytics
import api.UserApi
import app.classroom.events.EventBusImpl
import app.locale.AppLocaleController
import app.remote.routing.LevelInfoApiImpl
import app.remote.routing.UserRemoteApiImpl
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import app.user.repository.UserRepositoryImpl
import app.user.settings.UserSettingsRepository
import androidx.room.Room
import billing2.ProductRepository
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.persistence.BelririaDatabase
import java.lang.reflect.Proxy
import json.Converters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import modules.ServerSettings
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Pausing the learning timer (as the choice dialog does) stops burning learning time and reports
 * the seconds spent to the stand-in server: through the real LearningTimerImpl, LevelInfoApiImpl,
 * UserRepositoryImpl and the app's UserApi.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LearningTimerPauseTest {
    private lateinit var server: StandInServer
    private lateinit var database: BelririaDatabase
    private lateinit var repository: UserRepository
    /**
     * SupervisorJob keeps one failed child from cancelling the timer's other coroutines. stop
     * cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Only the test emits ticks. Without replay, an emit with no subscriber is dropped, which is
     * why the test waits on subscriptionCount before starting the timer.
     */
    private val ticks = MutableSharedFlow<Unit>()
    /**
     * Written by the sign-in proxy and by the test, and read by the interceptor on OkHttp threads,
     * so it is Volatile.
     */
    @Volatile private var token: String? = null

    /**
     * Proxy for collaborators this flow must not use: any call fails the test with the method's
     * name.
     */
    private inline fun <reified T> untouched(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw AssertionError("unexpected ${method.name}") } as T

    /**
     * Each call builds its own client. The interceptor reads token on every request, so a client
     * built before sign-in still sends the header once the token is set, and sends none while it
     * is null.
     */
    private fun api(url: String) = Retrofit.Builder().baseUrl(url)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val t = token
            chain.proceed(if (t == null) chain.request() else chain.request().newBuilder().header("Auth-Token", t).build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(UserApi::class.java)

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, and baseUrl then reports the address it chose.
        server = StandInServer().start("127.0.0.1", 0)
        // Set before apiUrl and v2ApiUrl are read below, so both resolve against the local server.
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl())
        val remote = UserRemoteApiImpl(api(ServerSettings.apiUrl()), api(ServerSettings.v2ApiUrl()),
            RetryControllerImpl { "wifi" })
        // allowMainThreadQueries lets the DAO run on the test thread. The in-memory database is
        // discarded on close.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BelririaDatabase::class.java)
            .addTypeConverter(Converters()).allowMainThreadQueries().build()
        repository = UserRepositoryImpl(database.userDao(), remote, untouched<UserSettingsRepository>(),
            // The sign-in stores its session token (the interceptor above sends it); nothing else.
            Proxy.newProxyInstance(AppSettingsRepository::class.java.classLoader, arrayOf(AppSettingsRepository::class.java)) { _, m, args ->
                if (m.name != "setAuthToken") throw AssertionError("unexpected ${m.name}")
                // The single argument of setAuthToken, which may be null, becomes the token the
                // interceptor sends.
                token = args[0] as String?
                Unit
            } as AppSettingsRepository, untouched<PushTokenProvider>(), untouched<AppLocaleController>(),
            untouched<ProductRepository>(), untouched<Analytics>())
    }

    @After
    fun stop() {
        // The timer's coroutines stop before the database and server they use are closed. The
        // property is cleared last, so no later test picks up this server's URL.
        scope.cancel()
        database.close()
        server.close()
        System.clearProperty(ServerSettings.BASE_URL_PROPERTY)
    }

    /**
     * Polls every 10 ms until the remaining seconds equal the target, and fails with a timeout
     * after 10 s. Ticks are handled on Dispatchers.Default, away from the test thread.
     */
    private suspend fun awaitRemaining(timer: LearningTimerImpl, seconds: Long) = withTimeout(10_000) {
        while (timer.errorState.value.remainingLearningSeconds != seconds) delay(10)
    }

    @Test
    fun pauseStopsBurningAndSyncsTheSpentTimeWithTheServer() = runBlocking {
        // single fails unless login emits exactly one value. Its token is what the interceptor
        // sends on the timer's calls.
        token = repository.login(false, "timer@example.test", AuthenticationProvider.GOOGLE, "device-1",
            "hu", true, false, false, false, null).single().token
        val timer = LearningTimerImpl(
            LevelInfoApiImpl(api(ServerSettings.apiUrl()), api(ServerSettings.v2ApiUrl()), RetryControllerImpl { "wifi" }),
            repository, scope, object : Ticker { override val tickerFlow = ticks }, EventBusImpl()
        )
        // The first sync brings the day's free time: 20 minutes.
        assertEquals(1200L, timer.progressFlow.first().remainingLearningSeconds)
        // Waits until the timer has subscribed to ticks, since a tick emitted earlier would be
        // lost.
        withTimeout(10_000) { while (ticks.subscriptionCount.value == 0) delay(10) }

        timer.start()
        // Each tick burns one second, taking 1200 to 1199, then 1198, then 1197. Each value is
        // awaited before the next tick is sent.
        repeat(3) { i -> ticks.emit(Unit); awaitRemaining(timer, 1199L - i) }
        assertEquals(TimerProgress.BURN_LEARNING_TIME, timer.sessionState.value)

        // first waits for the first value from pause, so the pause has taken effect before the
        // session state is checked.
        timer.pause().first()
        assertEquals(TimerProgress.PAUSED, timer.sessionState.value)
        assertEquals(1197L, timer.errorState.value.remainingLearningSeconds)

        // Ticks while paused burn nothing.
        ticks.emit(Unit)
        // Gives the timer 200 ms to handle the tick. The remaining time must still be 1197.
        delay(200)
        assertEquals(1197L, timer.errorState.value.remainingLearningSeconds)

        // The server kept the 3 spent seconds: a fresh sync reports what is left.
        assertEquals(1197L, timer.progressFlow.first().remainingLearningSeconds)
    }
}
