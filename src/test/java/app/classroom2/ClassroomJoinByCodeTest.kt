package app.classroom2

import api.ClassroomApi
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import modules.ClassroomApiKeyProvider_Factory
import modules.ClassroomApiUrlProvider_Factory
import modules.ServerSettings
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
import stubserver.StandInServer
import java.lang.reflect.Proxy

/**
 * Job 18: joining a class by code through ClassroomRepositoryImpl over the app's ClassroomApi,
 * against the stand-in server; the student's class list changes.
 */
class ClassroomJoinByCodeTest {
    private lateinit var server: StandInServer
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
        val key = ClassroomApiKeyProvider_Factory(NetworkModule()).get()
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

    /** Only the members the repository calls: the auth token and the current user. */
    private inline fun <reified T> only(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answers.toMap()[m.name] ?: throw UnsupportedOperationException(m.name)
        } as T

    @Test
    fun joiningByCodeAddsTheClassToTheStudentsList() = runBlocking {
        val api = api()
        val repository = ClassroomRepositoryImpl(
            api,
            object : DateTimeProvider {},
            only<AppSettingsRepository>("getAuthToken" to flowOf(token)),
            only<UserRepository>("getCurrentUser" to user()),
        )
        // the class list as the classroom API gives it (the mapping to ClassroomClass waits on the
        // stand-in server sending the teacher as "fullName"/"dkt", the wire names TeacherDto reads)
        assertTrue(api.getStudentClasses(userId).isEmpty())

        val student = repository.joinClassroom(user(), "ABC123", "Pupil One", null).first()
        assertEquals("Pupil One", student.fullName)

        val classes = api.getStudentClasses(userId)
        assertEquals(listOf("cls-1" to "ABC123"), classes.map { it.id to it.code })

        // joining again is refused by the server
        try {
            repository.joinClassroom(user(), "ABC123", "Pupil One", null).first()
            fail("expected 409")
        } catch (e: HttpException) {
            assertEquals(409, e.code())
        }
    }
}
