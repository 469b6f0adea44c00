/*
 * Builds the app's exercise evaluation chain by hand from its Dagger factories and drives it with
 * real answers against an in-process StandInServer. Setup logs in over plain OkHttp to get a
 * token, then adds that token as an Auth-Token header to every Retrofit request. The base URL
 * comes from the system property set just before. Each test first downloads a lesson to open a
 * session, then sends a solution for one exercise of that lesson and checks the per-answer
 * verdicts. An exercise outside the session surfaces as an HTTP 422 from the flow.
 */
package app.exercise

import app.picturefinder.ExerciseWithCoordinatesSolution
import app.dashboard.memory.ExerciseWithMemorySolution
import app.di2.ExerciseApiProvider
import app.di2.ExerciseRepositoryProvider
import app.di2.NetworkModule
import app.dragdrop.PotentialAnswer
import app.dragdrop2.ExerciseWithPronunciationSolution
import app.exercise.api.ExerciseApiFactory
import app.exercise.api.SolutionEvaluator
import app.exercise.solution.ExerciseSolution
import app.injection.SingleChoiceAnswer
import app.model.Coordinate
import com.google.gson.JsonParser
import fillthegap.model.ExerciseWithGapsSolution
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import modules.ApiUrlProvider_Factory
import modules.ServerSettings
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retry.RetryControllerImpl
import stubserver.StandInServer

/**
 * Answers of each exercise kind go through the app's evaluation chain (Retrofit service ->
 * EvaluationApiImpl -> ExerciseRepositoryImpl, joined by their Dagger factories) to
 * POST 2/evaluate/exercise/{id} of the stand-in server, inside a lesson session.
 */
@RunWith(RobolectricTestRunner::class)
class ExerciseEvaluationPathTest {
    private lateinit var server: StandInServer
    private lateinit var token: String
    private lateinit var evaluator: SolutionEvaluator
    private val http = OkHttpClient()

    @Before
    fun start() {
        server = StandInServer().start("127.0.0.1", 0)
        // Must be set before ApiUrlProvider_Factory below resolves the base URL.
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl())
        val login = """{"provider":"email","access_token":"ex@example.test","advertising_token":"a1","country_code":"hu",
            "opt_in_system":true,"opt_in_marketing":false,"opt_in_analytics":false}"""
        token = post("1/users/login/", login)["token"].asString
        // The interceptor reads token when each request is made, so every evaluation call carries
        // the login token.
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Auth-Token", token).build()) }
            .build()
        val module = NetworkModule()
        val retrofit = Retrofit.Builder().baseUrl(ApiUrlProvider_Factory(module).get()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        // The factories take providers; the lambdas hand back the one retrofit instance, and a
        // retry controller whose connection lambda always returns "wifi".
        val api = ExerciseApiProvider(module) { retrofit }
        val evaluationApi = ExerciseRepositoryProvider(module, api, api) { RetryControllerImpl { "wifi" } }
        // The cast exposes the per-kind evaluate methods that the tests call.
        evaluator = ExerciseApiFactory(evaluationApi).get() as SolutionEvaluator
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(ServerSettings.BASE_URL_PROPERTY)
    }

    /**
     * Sends a JSON body without the auth header and parses the reply as an object; body!! assumes
     * the server always answers with a body.
     */
    private fun post(path: String, body: String) =
        http.newCall(Request.Builder().url(server.baseUrl() + path).post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** Downloads the lesson, which opens a session on the server; returns the session id. */
    private fun session(lessonId: Long): String =
        http.newCall(Request.Builder().url(server.baseUrl() + "2/contents/lesson/$lessonId").header("Auth-Token", token).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["session_id"].asString }

    @Test
    fun singleChoiceAnswersAreEvaluatedOneByOne() = runBlocking {
        val sid = session(1001)
        // true-or-false exercise 2003: question 1 wants answer 1, question 2 wants answer 2
        val result = evaluator.evaluateExerciseWithSingleChoiceSolution(
            ExerciseSolution(1001, 2003, sid, listOf(SingleChoiceAnswer(1, 1), SingleChoiceAnswer(2, 1)))
        ).single()
        assertEquals(2003L, result.exerciseId)
        // Answer (1,1) matches and (2,1) does not, so one of two is right: the exercise is not
        // fully correct, yet it is still passed.
        assertFalse(result.isCorrect)
        assertTrue(result.isPassed)
        assertEquals(listOf(1L to true, 2L to false), result.answers!!.map { it.id to it.isCorrect })
        assertEquals("1 of 2 correct", result.translatedSolution)
    }

    @Test
    fun gapsAreCheckedByTheChosenOption() = runBlocking {
        val sid = session(1001)
        // Gap indexes 0 and 1 map to the chosen options 31 ("ticket") and 32 ("station"), and both
        // are accepted.
        val result = evaluator.evaluateExerciseWithGapsSolution(
            ExerciseWithGapsSolution(1001, 2005, sid, mapOf(
                0L to PotentialAnswer("ticket", 31, true), 1L to PotentialAnswer("station", 32, true)))
        ).single()
        assertTrue(result.isCorrect)
        assertEquals(listOf(true, true), result.answers!!.map { it.isCorrect })
    }

    @Test
    fun memoryPairsPictureFinderPointsAndPronunciation() = runBlocking {
        val sid = session(1002)
        // The pair 505 to 505 is judged right and the pair 506 to 505 wrong, as the assertion
        // below shows.
        val memory = evaluator.evaluateExerciseWithMemorySolution(
            ExerciseWithMemorySolution(1002, 2012, sid, mapOf(505L to 505L, 506L to 505L))
        ).single()
        assertEquals(listOf(505L to true, 506L to false), memory.answers!!.map { it.id to it.isCorrect })

        // a point inside the first box, one outside the second; the solution boxes come back parsed
        val pictures = evaluator.evaluateExerciseWithCoordinatesSolution(
            ExerciseWithCoordinatesSolution(1002, 2013, sid, mapOf(1L to Coordinate(30, 40), 2L to Coordinate(5, 5)))
        ).single()
        assertFalse(pictures.isCorrect)
        val first = pictures.evaluatedGraphicalOptions[0]
        // The point (30, 40) lies within this returned first box, x 20..100 and y 35..115, so it
        // counts as correct.
        assertEquals(listOf(20, 35, 100, 115), listOf(first.startX, first.startY, first.endX, first.endY))
        assertEquals("apple", first.text)
        assertEquals(listOf(true, false), pictures.evaluatedGraphicalOptions.map { it.isCorrect })

        // The pronunciation exercise is sent with a session opened for lesson 1003, not with the
        // 1002 session above.
        val spoken = evaluator.evaluateExerciseWithPronunciationSolution(
            ExerciseWithPronunciationSolution(1003, 2019, session(1003), "Good morning!")
        ).single()
        assertTrue(spoken.isCorrect)
    }

    @Test
    fun anExerciseOutsideTheSessionFailsTheFlow() = runBlocking {
        val sid = session(1001)
        try {
            // Exercise 2017 is sent with the session of lesson 1001; the server refuses it, and
            // the HttpException escapes single().
            evaluator.evaluateExerciseWithSingleChoiceSolution(
                ExerciseSolution(1001, 2017, sid, listOf(SingleChoiceAnswer(507, 507)))
            ).single()
            fail("expected the server's refusal")
        } catch (e: HttpException) {
            assertEquals(422, e.code())
        }
    }
}
