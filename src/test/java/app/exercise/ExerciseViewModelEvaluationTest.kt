/*
 * Checks that each exercise view model's answer makes a real evaluation round trip against a
 * StandInServer and comes back as that view model's evaluation, and checks the card-colouring rule
 * on its own. start logs in with a bare OkHttpClient to get a token and sets the base URL property
 * to the server's address. It then builds the SolutionEvaluator from the same providers the app's
 * injection uses, with a client that adds the token to every request. Each test builds a view
 * model, submits an exercise tied to a lesson session, makes its picks while idling the main
 * looper, validates and polls for the result. stop closes the server and clears the property.
 */
package app.exercise

import android.os.Looper
import app.audio.slowplayback.AudioPlayerController
import app.crashlytics.ExceptionRecorder
import app.di2.ExerciseApiProvider
import app.di2.ExerciseRepositoryProvider
import app.di2.NetworkModule
import app.dragdrop.PotentialAnswer
import app.exercise.api.ExerciseApiFactory
import app.exercise.api.SolutionEvaluator
import app.exercise.oddoneout.OddOneOutViewModelImpl
import app.exercise.subscriptions.BaseExerciseViewModelImpl
import app.picturefinder.ExerciseWithCoordinatesEvaluation
import app.factory.exercise.YouTubeChooserViewModelImpl
import app.injection.ExerciseWithGapsEvaluation
import app.model.Coordinate
import picturefinder.PictureFinderViewModelImpl
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import com.belriria.student.model.learning.exercise.PictureFinderExercise
import com.belriria.student.model.learning.exercise.Image
import com.belriria.student.model.learning.exercise.MatchThePairsExercise
import com.belriria.student.model.learning.exercise.YouTubeChooserExercise
import feature.matchthepairs.MatchThePairsViewModelImpl
import youtube.player2.PlayerController
import app.factory.exercise.AnswerState
import app.factory.exercise.resolveCardState
import app.injection.AnswerData
import app.model.Result
import app.settings.AppSettingsRepository
import app.singlechoice.Question
import app.singlechoice.SingleChoiceViewModelImpl
import app.user.repository.UserRepository
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.TrueOrFalseExercise
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.exercise.OddOneOutExercise
import com.google.gson.JsonParser
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retry.RetryControllerImpl
import stubserver.StandInServer

/**
 * An answer given to an exercise view model is evaluated through the app's evaluation chain by
 * the stand-in server (POST 2/evaluate/exercise/{id}) and comes back as the view model's
 * evaluation; then the rule that colours the answer cards.
 */
@RunWith(RobolectricTestRunner::class)
class ExerciseViewModelEvaluationTest {
    /**
     * Recreated by start before every test, so each test gets its own server on its own port.
     */
    private lateinit var server: StandInServer
    /**
     * Read by the interceptor each time a request is made, so every request the evaluator sends
     * carries the token from this test's login.
     */
    private lateinit var token: String
    private lateinit var evaluator: SolutionEvaluator
    private val http = OkHttpClient()
    /**
     * Uses whichever LanguageRes comes first; no test asserts anything about the language.
     */
    private val language = TargetLanguage(LanguageRes.values().first(), emptyList(), true)

    /** Collaborators the evaluation path never calls into (crash reporting, user, audio, settings). */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> if (method.returnType == StateFlow::class.java) MutableStateFlow(null) else null } as T

    @Before
    fun start() {
        server = StandInServer().start("127.0.0.1", 0)
        // Set before the providers below are built. stop clears it so no base URL carries over
        // into the next test.
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl())
        val login = """{"provider":"email","access_token":"vm@example.test","advertising_token":"a1","country_code":"hu",
            "opt_in_system":true,"opt_in_marketing":false,"opt_in_analytics":false}"""
        // The login goes through the bare client because the authenticated client below can only
        // be built once this token exists.
        token = post("1/users/login/", login)["token"].asString
        // The interceptor copies each outgoing request and adds the Auth-Token header, so
        // evaluation calls made deep inside the view models are authenticated without passing the
        // token down.
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Auth-Token", token).build()) }
            .build()
        val module = NetworkModule()
        // The base URL comes from the same NetworkModule the API providers get, and Gson converts
        // request and response bodies.
        val retrofit = Retrofit.Builder().baseUrl(ApiUrlProvider_Factory(module).get()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        // The provider gets a lambda that returns this Retrofit, so the exercise API it builds
        // talks to the local server through the token-adding client.
        val api = ExerciseApiProvider(module) { retrofit }
        // The retry controller's lambda always returns the same string, so its decisions don't
        // vary from one run to the next.
        val evaluationApi = ExerciseRepositoryProvider(module, api, api) { RetryControllerImpl { "wifi" } }
        // The cast throws ClassCastException if the factory returns an object that is not a
        // SolutionEvaluator.
        evaluator = ExerciseApiFactory(evaluationApi).get() as SolutionEvaluator
    }

    @After
    fun stop() {
        // The server is closed before the property is cleared; this is the reverse of the order
        // start set them up in.
        server.close()
        System.clearProperty(ServerSettings.BASE_URL_PROPERTY)
    }

    /**
     * Runs synchronously. body!! throws if the response has no body, and asJsonObject throws
     * IllegalStateException if the JSON is not an object, so a malformed login reply fails start
     * at once.
     */
    private fun post(path: String, body: String) =
        http.newCall(Request.Builder().url(server.baseUrl() + path).post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /**
     * Opening the lesson yields the session_id that each exercise below is built with. A missing
     * session_id field makes the call fail with a null dereference.
     */
    private fun session(lessonId: Long): String =
        http.newCall(Request.Builder().url(server.baseUrl() + "2/contents/lesson/$lessonId").header("Auth-Token", token).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["session_id"].asString }

    /** Runs the main looper until the view model's evaluation is a success. */
    private fun <E : Any> awaitEvaluation(vm: BaseExerciseViewModelImpl<*, *>): E {
        // The deadline is ten seconds of wall-clock time. Each pass runs the main-thread work that
        // is queued and then reads the flow. The sleep gives the Dispatchers.IO threads time to
        // finish the network call, so with about 20 ms per pass the loop runs roughly 500 times at
        // most.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val result = vm.evaluation.value
            // The cast is unchecked, so a wrong E only fails where the caller first uses a field
            // of the result.
            @Suppress("UNCHECKED_CAST")
            if (result is Result.Success) return result.data as E
            Thread.sleep(20)
        }
        // The message includes the last evaluation value, so a timeout shows whether the flow
        // ended in loading, error or was never set.
        throw AssertionError("no evaluation came back: ${vm.evaluation.value}")
    }

    @Test
    fun trueOrFalseAnswersAreEvaluatedThroughTheSingleChoiceViewModel() {
        // Dispatchers.IO is a real thread pool, which is why awaitEvaluation has to poll instead
        // of only idling the looper.
        val vm = SingleChoiceViewModelImpl(
            unused<ExceptionRecorder>(), unused<UserRepository>(), evaluator, Dispatchers.IO,
            unused<AudioPlayerController>(), unused<AppSettingsRepository>(), RetryControllerImpl { "wifi" }
        )
        // Both questions offer the same answer ids, 1 for "True" and 2 for "False".
        val exercise = TrueOrFalseExercise(
            id = 2003, instructions = "True or false?", targetLanguage = language, sessionId = session(1001),
            questions = listOf(
                Question(1, "'Köszönöm' means 'thank you'.", listOf(PotentialAnswer("True", 1, false), PotentialAnswer("False", 2, false))),
                Question(2, "'Jegy' means 'apple'.", listOf(PotentialAnswer("True", 1, false), PotentialAnswer("False", 2, false))),
            )
        )
        // The exercise is submitted before any pick; the lesson id 1001 matches the session the
        // exercise was built with.
        vm.submitExerciseAnswer(1001, exercise)
        // Answer 1 is picked for both questions. The expected verdict below has question 1 right
        // and question 2 wrong, so the exercise as a whole is not correct.
        vm.selectAnswer(1, 1)
        vm.selectAnswer(2, 1)
        // Lets anything the picks queued on the main looper run before validateExercise reads the
        // selection.
        shadowOf(Looper.getMainLooper()).idle()
        vm.validateExercise()

        val evaluation = awaitEvaluation<AnswerData>(vm)
        assertEquals(2003L, evaluation.exerciseId)
        assertFalse(evaluation.isCorrect)
        // answers!! throws if the evaluation comes back without per-question answers, so the test
        // fails there rather than at the comparison.
        assertEquals(listOf(1L to true, 2L to false), evaluation.answers!!.map { it.id to it.isCorrect })
    }

    @Test
    fun theOddOneOutChoiceIsEvaluatedThroughItsViewModel() {
        val vm = OddOneOutViewModelImpl(
            unused<ExceptionRecorder>(), unused<UserRepository>(), evaluator, Dispatchers.IO, RetryControllerImpl { "wifi" }
        )
        // This exercise uses a session from lesson 1001 like the others, and its three options
        // have ids 11, 12 and 13.
        val exercise = OddOneOutExercise(
            2002, "Which one does not fit?", language, session(1001),
            listOf(PotentialAnswer("apple", 11, false), PotentialAnswer("breakfast", 12, false), PotentialAnswer("ticket", 13, false))
        )
        vm.submitExerciseAnswer(1001, exercise)
        shadowOf(Looper.getMainLooper()).idle()
        // Option 13 is the pick the server is expected to judge correct.
        vm.selectAnswer(13)
        shadowOf(Looper.getMainLooper()).idle()
        vm.validateExercise()

        val evaluation = awaitEvaluation<AnswerData>(vm)
        assertEquals(2002L, evaluation.exerciseId)
        assertTrue(evaluation.isCorrect)
    }

    @Test
    fun pairsMatchedInOrderAreEvaluatedThroughTheMatchThePairsViewModel() {
        val vm = MatchThePairsViewModelImpl(
            unused<ExceptionRecorder>(), unused<UserRepository>(), evaluator, Dispatchers.IO, RetryControllerImpl { "wifi" }
        )
        // Each word shares its id with its translation, so an id identifies a pair.
        val words = listOf(PotentialAnswer("good morning", 501, false), PotentialAnswer("thank you", 502, false), PotentialAnswer("train station", 503, false))
        // The translations come in a different order from the words, so pairing by id matters more
        // than position.
        val translations = listOf(PotentialAnswer("köszönöm", 502, false), PotentialAnswer("jó reggelt", 501, false), PotentialAnswer("pályaudvar", 503, false))
        vm.submitExerciseAnswer(1001, MatchThePairsExercise(2001, "Match the pairs.", language, session(1001), words, translations))
        shadowOf(Looper.getMainLooper()).idle()
        // the highlighted row moves on by itself after each pairing
        vm.selectPairedItem(501)
        // The ids go in the words' order 501, 502 and 503, so each row is paired with the
        // translation that has its own id. The evaluation then lists the answers in that order.
        vm.selectPairedItem(502)
        vm.selectPairedItem(503)
        vm.validateExercise()

        // Match-the-pairs answers come back as an ExerciseWithGapsEvaluation, not as AnswerData.
        val evaluation = awaitEvaluation<ExerciseWithGapsEvaluation>(vm)
        assertTrue(evaluation.isCorrect)
        assertEquals(listOf(501L, 502L, 503L), evaluation.answers!!.map { it.id })
    }

    @Test
    fun pointsTappedOnThePictureAreEvaluatedThroughThePictureFinderViewModel() {
        val vm = PictureFinderViewModelImpl(
            unused<ExceptionRecorder>(), unused<UserRepository>(), evaluator, Dispatchers.IO, RetryControllerImpl { "wifi" }
        )
        // The exercise has two questions, apple (id 1) and ticket (id 2), asked about one image.
        val exercise = PictureFinderExercise(
            2013, "Find the things in the picture.", language, session(1002),
            listOf(PotentialAnswer("apple", 1, false), PotentialAnswer("ticket", 2, false)), Image("/assets/img/kitchen.png")
        )
        vm.submitExerciseAnswer(1002, exercise)
        shadowOf(Looper.getMainLooper()).idle()
        vm.selectPicture(Coordinate(30, 40))   // inside the apple's box
        shadowOf(Looper.getMainLooper()).idle()
        vm.resetSelection()                   // next question
        shadowOf(Looper.getMainLooper()).idle()
        vm.selectPicture(Coordinate(5, 5))     // outside the ticket's box
        shadowOf(Looper.getMainLooper()).idle()
        vm.resetSelection()                   // every question has a point: evaluate

        // There is one entry per question in question order. The first point is judged a hit and
        // the second a miss, so the exercise as a whole is false.
        val evaluation = awaitEvaluation<ExerciseWithCoordinatesEvaluation>(vm)
        assertFalse(evaluation.isCorrect)
        assertEquals(listOf(true, false), evaluation.evaluatedGraphicalOptions.map { it.isCorrect })
    }

    @Test
    fun theVideoAnswerIsEvaluatedThroughTheYouTubeChooserViewModel() {
        // This view model also needs a PlayerController, which the evaluation never calls.
        val vm = YouTubeChooserViewModelImpl(
            unused<ExceptionRecorder>(), unused<UserRepository>(), evaluator, Dispatchers.IO,
            unused<PlayerController>(), RetryControllerImpl { "wifi" }
        )
        // The video's id and the two numbers are passed through unchanged; answer ids are 51 and
        // 52.
        val exercise = YouTubeChooserExercise(
            2009, "Watch and choose.", language, session(1002),
            listOf(PotentialAnswer("To the station", 51, false), PotentialAnswer("To the office", 52, false)),
            "Where is she going?", YouTubeVideo("stand-in", 3, 20)
        )
        vm.submitExerciseAnswer(1002, exercise)
        shadowOf(Looper.getMainLooper()).idle()
        // Answer 51 is the one the server is expected to judge correct.
        vm.selectAnswer(51)
        vm.validateExercise()

        val evaluation = awaitEvaluation<AnswerData>(vm)
        assertEquals(2009L, evaluation.exerciseId)
        assertTrue(evaluation.isCorrect)
    }

    @Test
    fun onlyTheSelectedCardTakesTheVerdict() {
        // Builds an AnswerData whose last two arguments both carry the verdict, so whichever of
        // them resolveCardState reads gives the same outcome.
        val verdict = { correct: Boolean -> AnswerData(1, null, null, null, null, null, null, correct, correct) }
        // A card with no selection keeps its default even when a verdict exists, as does a card
        // other than the selected one (11 against 13). The selected card shows SELECTED until a
        // verdict arrives, then CORRECT or INCORRECT according to that verdict.
        assertEquals(AnswerState.DEFAULT_WHITE, resolveCardState(11, null, verdict(true), AnswerState.DEFAULT_WHITE))
        assertEquals(AnswerState.DEFAULT_WHITE, resolveCardState(11, 13, verdict(true), AnswerState.DEFAULT_WHITE))
        assertEquals(AnswerState.SELECTED, resolveCardState(13, 13, null, AnswerState.DEFAULT_WHITE))
        assertEquals(AnswerState.CORRECT, resolveCardState(13, 13, verdict(true), AnswerState.DEFAULT_WHITE))
        assertEquals(AnswerState.INCORRECT, resolveCardState(13, 13, verdict(false), AnswerState.DEFAULT_WHITE))
    }
}
