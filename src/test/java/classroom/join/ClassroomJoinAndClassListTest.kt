package classroom.join

import android.os.Looper
import api.ClassroomApi
import app.classroom.events.EventBusImpl
import app.classroom2.ClassroomRepositoryImpl
import app.classroom2.JoinResult
import app.crashlytics.ExceptionRecorder
import app.di2.NetworkModule
import app.factory.datetime.DateTimeProvider
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import com.belriria.student.model.user.LevelNameDetails
import com.belriria.student.model.user.Payment
import com.belriria.student.model.user.Promotion
import com.belriria.student.model.user.SubscriptionProvider
import com.belriria.student.model.user.SubscriptionState
import com.belriria.student.model.user.User
import com.google.gson.JsonParser
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.flow.flowOf
import modules.ClassroomApiKeyProvider_Factory
import modules.ClassroomApiUrlProvider_Factory
import modules.ServerSettings
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StandInServer

/**
 * The join screen's model looks a class up by its code (the join itself: jobs.classroom.ClassroomJobTest):
 * a code no class has finds none, over ClassroomRepositoryImpl and the app's ClassroomApi against
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ClassroomJoinAndClassListTest {
    private lateinit var server: StandInServer
    /**
     * Filled by start from the login response; the settings proxy hands this to the repository as
     * the auth token.
     */
    private var token = ""
    private var userId = 0L

    @Before
    fun start() {
        server = StandInServer().start("127.0.0.1", 0)
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl())
        val login = """{"provider":"email","access_token":"pupil@example.test","advertising_token":"a1","country_code":"hu",
            "opt_in_system":true,"opt_in_marketing":false,"opt_in_analytics":false}"""
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "1/users/login/")
            .post(login.toRequestBody("application/json".toMediaType())).build()).execute().use {
            // Setup fails with an exception if the response has no body or lacks the token or id
            // fields.
            val o = JsonParser.parseString(it.body!!.string()).asJsonObject
            token = o["token"].asString
            userId = o["id"].asLong
        }
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(ServerSettings.BASE_URL_PROPERTY)
    }

    private fun api(): ClassroomApi {
        // Key and URL come from the generated factories over a fresh NetworkModule, so the test
        // uses the values the app's module provides.
        val key = ClassroomApiKeyProvider_Factory(NetworkModule()).get()
        // Every classroom request gets the key added as the x-api-key header.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("x-api-key", key).build()) }
            .build()
        return Retrofit.Builder().baseUrl(ClassroomApiUrlProvider_Factory(NetworkModule()).get()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ClassroomApi::class.java)
    }

    private fun user() = User(
        id = userId, email = "pupil@example.test", isDktMember = false, isPublicAdministrationMember = false,
        isClassroomMember = false, fullName = "Pupil One", isPro = false, isNeedToShowChangeNameScreen = false,
        currentLevel = 1, currentLevelNameDetails = LevelNameDetails(1, null, "1", null),
        subscriptionState = SubscriptionState(
            Payment(isPro = false, subscriptionProvider = SubscriptionProvider.ANDROID, proStatusText = ""), Promotion()
        ),
    )

    /**
     * Answers by method name alone, ignoring arguments. Any method not listed throws
     * UnsupportedOperationException naming it. Because of the elvis, a listed answer cannot be
     * null.
     */
    private inline fun <reified T> only(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answers.toMap()[m.name] ?: throw UnsupportedOperationException(m.name)
        } as T

    /** Lets the main looper run (and the network answer) until [done] holds. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // The timeout is checked before each idle. Each round runs 100 ms of looper time and
        // sleeps 20 ms of real time, for 15 seconds at most.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun aWrongCodeFindsNoClass() {
        // Answers are built once: every call returns the same User object or a flow that emits it.
        val users = only<UserRepository>("getCurrentUser" to user(), "get" to flowOf(user()), "getUser" to flowOf(user()))
        val repository = ClassroomRepositoryImpl(
            api(), object : DateTimeProvider {}, only<AppSettingsRepository>("getAuthToken" to flowOf(token)), users,
        )
        val join = ClassroomJoinViewModelImpl(object : ExceptionRecorder {
            override fun recordException(error: Throwable, params: List<app.crashlytics.CrashlyticsParam>?) = Unit
        }, users, repository, "pp", "tac", EventBusImpl())
        // "zzz999" has six characters, so a lookup is made. No class has this code, so the result
        // becomes JoinResult.Error.
        join.onClassCodeChanged("zzz999")
        waitFor("the class lookup") { join.classResult.value != null }
        assertEquals(JoinResult.Error, join.classResult.value)
        // fewer than six characters clear the result again
        join.onClassCodeChanged("ABC12")
        // Asserted without waiting, so the result is cleared synchronously when the code changes.
        assertEquals(null, join.classResult.value)
    }
}
