/*
 * Builds LessonRepositoryImpl by hand against a freshly started StandInServer: it logs in over
 * HTTP, adds the returned token to every Retrofit call, keeps settings in a DataStore file in a
 * temporary directory, and answers user lookups with the logged-in user. The lesson item factory
 * turns each exercise into a Step holding only its id and records the class it was given, so the
 * tests can check both the order of exercises and how each payload was read. Each test gets its
 * own server, scope and directory, all closed in stop().
 */
package lesson.repository

import android.os.Parcel
import api.LessonApi
import api.request.LessonEvaluationRequest
import app.datastore.AppSettings
import app.dto.UserDto
import app.factory.datetime.DateTimeProvider
import app.injection.LessonItemFactory
import app.lesson.LessonFlowProgressItem
import app.lesson.LessonItem
import app.settings.AppSettingsRepository
import app.settings.AppSettingsRepositoryImpl
import androidx.datastore.core.DataStoreFactory
import app.user.repository.UserRepository
import app.user.repository.toEntityFromResponse
import app.user.repository.toUser
import androidx.datastore.core.Serializer
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.lesson.ExerciseLesson
import com.belriria.student.model.user.User
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import exercise.dto.ExerciseDto
import exercise.dto.ExerciseWithGapsDto
import exercise.dto.SingleChoiceExerciseDto
import json.JsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StandInServer
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Proxy
import java.nio.file.Files

/**
 * The lesson repository loads a lesson from the stand-in server (2/contents/lesson/{id}) for the
 * signed-in user, stores the lesson's masked salt, and sends the finished session to
 * 2/evaluate/rex_lesson, whose answer becomes the result summary.
 */
@RunWith(RobolectricTestRunner::class)
class LessonRepositoryTest {
    /**
     * A new server per test, bound in start() and closed in stop().
     */
    private lateinit var server: StandInServer
    private lateinit var user: User
    private lateinit var learned: String
    private lateinit var repository: LessonRepositoryImpl
    private lateinit var settings: AppSettingsRepository
    private val http = OkHttpClient()
    /**
     * DataStore's scope; SupervisorJob keeps one failed child from cancelling the rest, and stop()
     * cancels it all.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * A new temporary directory for every test instance, so no settings file is shared between
     * tests.
     */
    private val dir: File = Files.createTempDirectory("lesson-settings").toFile()

    /**
     * Stores AppSettings as Gson JSON; a parse that returns null falls back to default settings.
     */
    private object JsonSettings : Serializer<AppSettings> {
        override val defaultValue = AppSettings()
        override suspend fun readFrom(input: InputStream): AppSettings =
            Gson().fromJson(String(input.readBytes()), AppSettings::class.java) ?: AppSettings()
        override suspend fun writeTo(t: AppSettings, output: OutputStream) = output.write(Gson().toJson(t).toByteArray())
    }

    /** The exercises' own mapping belongs to their screens; here each one keeps its id. */
    private val payloads = mutableListOf<Class<*>>()
    /**
     * Writes only exerciseId to a Parcel, which is all the tests compare.
     */
    private data class Step(val exerciseId: Long) : LessonItem, LessonFlowProgressItem {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeLong(exerciseId)
    }

    @Before
    fun start() {
        // Port 0 lets the system choose a free port, which baseUrl then reports.
        server = StandInServer().start("127.0.0.1", 0)
        val login = """{"provider":"email","access_token":"repo@example.test","advertising_token":"a1","country_code":"hu",
            "opt_in_system":true,"opt_in_marketing":false,"opt_in_analytics":false}"""
        // A plain OkHttp call, outside Retrofit, since the token for the authenticated client is
        // not known until this answer arrives.
        val userJson = http.newCall(Request.Builder().url(server.baseUrl() + "1/users/login/")
            .post(login.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }
        val userDto = Gson().fromJson(userJson, UserDto::class.java)
        user = userDto.toEntityFromResponse().toUser()
        val userObject = com.google.gson.JsonParser.parseString(userJson).asJsonObject
        // The login answer's token and learned language code are read from the raw JSON, apart
        // from the UserDto mapping.
        val token = userObject["token"].asString
        learned = userObject["learned_language_code"].asString

        // Every request from this client carries the login token in its Auth-Token header.
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Auth-Token", token).build()) }.build()
        // The same Gson, with the project's JsonAdapterFactory, parses the API's answers and
        // re-serializes exercises in the factory below.
        val gson = GsonBuilder().registerTypeAdapterFactory(JsonAdapterFactory()).create()
        val api = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(LessonApi::class.java)
        // A dynamic proxy that answers only getCurrentUser, with the logged-in user; any other
        // call throws UnsupportedOperationException and fails the test.
        val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserRepository::class.java)) { _, method, _ ->
            if (method.name == "getCurrentUser") user else throw UnsupportedOperationException(method.name)
        } as UserRepository
        // The settings file lives in the temporary directory and is written through JsonSettings.
        settings = AppSettingsRepositoryImpl(DataStoreFactory.create(JsonSettings, scope = scope) { File(dir, "app_settings.json") })
        val factory = object : LessonItemFactory {
            // Re-serializes the payload and reads its "id" field, and appends the payload's class
            // to payloads, in the order the repository asks for items.
            override fun toLessonItem(dto: ExerciseDto, targetLanguage: TargetLanguage): LessonItem =
                Step(gson.toJsonTree(dto).asJsonObject["id"].asLong).also { payloads += dto.javaClass }
        }
        // An empty DateTimeProvider object, so only its default members are available to the
        // repository.
        repository = LessonRepositoryImpl(api, factory, object : DateTimeProvider {}, users, settings)
    }

    @After
    fun stop() {
        // The server is closed first, then the DataStore's scope is cancelled before its directory
        // is deleted.
        server.close()
        scope.cancel()
        dir.deleteRecursively()
    }

    @Test
    fun loadsTheLessonForTheUserAndEvaluatesItsSession() = runBlocking {
        // single() requires the flow to emit exactly one value, and the cast fails if that value
        // is not an ExerciseLesson.
        val lesson = repository.getLesson(1001, LessonType.AUDIO_VIDEO_LESSON, null, null, null, false).single() as ExerciseLesson

        assertEquals(1001L, lesson.id)
        // The lesson's language must be the one the server reported for the logged-in user at
        // login.
        assertEquals(learned, lesson.targetLanguage.parentLanguageRes.code)
        assertEquals(listOf(2001L, 2002L, 2003L, 2004L, 2005L, 2007L), lesson.lessonItems.filterIsInstance<Step>().map { it.exerciseId })
        // each exercise is read as the payload class of its type code
        assertEquals(listOf(ExerciseWithGapsDto::class.java, SingleChoiceExerciseDto::class.java, SingleChoiceExerciseDto::class.java,
            ExerciseWithGapsDto::class.java, ExerciseWithGapsDto::class.java, ExerciseWithGapsDto::class.java), payloads)
        // Loading the lesson must have stored a non-empty masked salt in the settings.
        assertTrue(!settings.maskedSalt.first().isNullOrEmpty())

        // Sends the loaded lesson's session id with 100 and no further details; the flow must
        // again yield exactly one summary.
        val summary = repository.evaluate(LessonEvaluationRequest(lesson.sessionId, 100, null, null), LessonType.AUDIO_VIDEO_LESSON).single()
        assertTrue(summary.actualReachedStars != null)
        assertEquals(null, summary.reachedGoals)
    }

    @Test
    fun aPlacementTestWithoutItsLanguageIsRefused() = runBlocking {
        // runCatching keeps the thrown exception so the test can check its type instead of failing
        // on it.
        val failure = runCatching {
            // A placement test with no lesson id and no language must be refused before any result
            // is emitted.
            repository.getLesson(null, LessonType.PLACEMENT_TEST, null, null, null, false).single()
        }.exceptionOrNull()
        assertTrue(failure is IllegalArgumentException)
    }

}
