/*
 * Plays a whole memory exercise through MemoryExerciseViewModelImpl, with the evaluation sent over
 * HTTP to a local server. Setup logs in with a raw POST to get a token, builds the app's Retrofit
 * stack from NetworkModule with an interceptor that adds the token, and derives the
 * SolutionEvaluator from it. The pick helper highlights two cards and then plays and updates every
 * queued animation, so the view model moves on only after its animations have run. The test checks
 * that a miss resets the cards and a found pair stays found. Finishing the exercise then returns
 * an evaluation with both pairs correct.
 */
package app.dashboard.memory

import android.os.Looper
import app.audio.slowplayback.AudioPlayerController
import app.crashlytics.ExceptionRecorder
import app.di2.ExerciseApiProvider
import app.di2.ExerciseRepositoryProvider
import app.di2.NetworkModule
import app.exercise.api.ExerciseApiFactory
import app.exercise.api.SolutionEvaluator
import app.factory.exercise.AnswerState
import app.injection.ExerciseWithMemoryEvaluation
import app.model.Result
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryTranslateExercise
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.TargetLanguage
import com.google.gson.JsonParser
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import memory.MemoryItemPart
import modules.ApiUrlProvider_Factory
import modules.ServerSettings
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
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retry.RetryControllerImpl
import stubserver.StandInServer

/**
 * The memory screen's game: two picked cards of one pair are found, two of different pairs turn
 * face down again; once every pair is found the solutions are listed and finishing the exercise
 * gets the verdict from the stand-in server (POST 2/evaluate/exercise/{id}).
 */
@RunWith(RobolectricTestRunner::class)
class MemoryExerciseBoardTest {
    private lateinit var server: StandInServer
    private lateinit var token: String
    private lateinit var evaluator: SolutionEvaluator
    /**
     * Plain client without the token interceptor, used for the login and for opening the lesson
     * session.
     */
    private val http = OkHttpClient()
    /**
     * The watchers run on this Main scope. Under Robolectric its work runs only when the main
     * looper is idled.
     */
    private val screen = CoroutineScope(Dispatchers.Main)

    /** Collaborators the game never needs an answer from; sound stays off (silent mode). */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ ->
        when {
            // The proxy answers by method name or return type. getSilentModeEnabled emits true,
            // methods declared to return StateFlow get a StateFlow holding null, and every other
            // method returns null.
            method.name == "getSilentModeEnabled" -> flowOf(true)
            method.returnType == StateFlow::class.java -> MutableStateFlow(null)
            else -> null
        }
    } as T

    @Before
    fun start() {
        // Port 0 picks a free port, and the base URL property below points the app's URL providers
        // at it.
        server = StandInServer().start("127.0.0.1", 0)
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl())
        // Login body sent straight to 1/users/login/. The token field of the reply authenticates
        // every later request.
        val login = """{"provider":"email","access_token":"memory@example.test","advertising_token":"a1","country_code":"hu",
            "opt_in_system":true,"opt_in_marketing":false,"opt_in_analytics":false}"""
        token = post("1/users/login/", login)["token"].asString
        // Adds the token to every request sent through the app's Retrofit stack.
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Auth-Token", token).build()) }
            .build()
        val module = NetworkModule()
        // The base URL is read only after the property has been set, so it points at the local
        // server.
        val retrofit = Retrofit.Builder().baseUrl(ApiUrlProvider_Factory(module).get()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        // Providers are chained by hand: Retrofit into the exercise API, the API into the
        // repository with its retry controller, and the repository into the factory, whose result
        // is cast to SolutionEvaluator.
        val api = ExerciseApiProvider(module) { retrofit }
        val evaluationApi = ExerciseRepositoryProvider(module, api, api) { RetryControllerImpl { "wifi" } }
        evaluator = ExerciseApiFactory(evaluationApi).get() as SolutionEvaluator
    }

    @After
    fun stop() {
        // The screen scope is cancelled before the server closes, so no watcher is left waiting on
        // it.
        screen.cancel()
        server.close()
        System.clearProperty(ServerSettings.BASE_URL_PROPERTY)
    }

    /**
     * Blocking JSON POST whose reply body is parsed as a JSON object. use closes the response.
     */
    private fun post(path: String, body: String) =
        http.newCall(Request.Builder().url(server.baseUrl() + path).post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /**
     * Opens lesson lessonId with the token and returns its session_id, which the exercise carries
     * to the evaluation.
     */
    private fun session(lessonId: Long): String =
        http.newCall(Request.Builder().url(server.baseUrl() + "2/contents/lesson/$lessonId").header("Auth-Token", token).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["session_id"].asString }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects a flow and drops its values, only so that it has a subscriber while the test reads
     * the view model's state.
     */
    private fun <T> watch(flow: Flow<T>) = screen.launch { flow.collect { } }

    /** Picks two cards and plays the animations the pick queued, as the board observer does. */
    private fun pick(vm: MemoryExerciseViewModelImpl, a: Int, b: Int): Set<MemoryAnimationType> {
        // Both cards are picked before idling, so the view model handles them as one pair.
        vm.highlightCard(a); vm.highlightCard(b)
        idle()
        // The map holds one pending animation per picked card, as the position check on the next
        // line confirms.
        val animations = vm.observeCardAnimations().value.values.toList()
        assertEquals(setOf(a, b), animations.map { it.cardPosition }.toSet())
        // For each animation, playAnimation runs before updateAnimation. The second idle then lets
        // the view model act on the finished animations.
        animations.forEach { vm.playAnimation(it); vm.updateAnimation(it) }
        idle()
        // Returns only the animation types, for example a single INCORRECT_ANIMATION when the two
        // cards do not match.
        return animations.map { it.type }.toSet()
    }

    @Test
    fun pairsAreFoundCardByCardAndTheSolvedBoardIsEvaluated() {
        // Dispatchers.IO is passed for the view model's background work, and the retry controller
        // is a real one.
        val vm = MemoryExerciseViewModelImpl(
            unused<ExceptionRecorder>(), unused<UserRepository>(), evaluator, Dispatchers.IO,
            unused<AudioPlayerController>(), unused<AppSettingsRepository>(), RetryControllerImpl { "wifi" }
        )
        // Two pairs, ids 505 and 506, each with a FIRST_PART and a SECOND_PART card. Cards of one
        // pair share an id.
        val items = listOf(
            MemoryItem(505, "ticket", null, null, MemoryItemPart.FIRST_PART), MemoryItem(505, "jegy", null, null, MemoryItemPart.SECOND_PART),
            MemoryItem(506, "apple", null, null, MemoryItemPart.FIRST_PART), MemoryItem(506, "alma", null, null, MemoryItemPart.SECOND_PART)
        )
        // Any LanguageRes value will do here, so the first one is taken.
        val language = TargetLanguage(LanguageRes.values().first(), emptyList(), true)
        // Both flows are watched before the submit, so their values are already being collected
        // when the board arrives.
        watch(vm.observeCards()); watch(vm.evaluation)
        // Exercise 2012 of lesson 1002, carrying a session id just opened on the server.
        vm.submitExerciseAnswer(1002, MemoryTranslateExercise(2012, "Find the pairs.", items, language, session(1002)))
        idle()
        val cards = vm.observeSolutions().value
        assertEquals(4, cards.size)
        // Maps each pair id to the board positions of its two cards, whatever order the view model
        // laid them out in, for example 505 to [0, 3].
        val positions = cards.indices.groupBy { cards[it].id }

        // one card of each pair: no match, both turn face down again
        assertEquals(setOf(MemoryAnimationType.INCORRECT_ANIMATION), pick(vm, positions.getValue(505)[0], positions.getValue(506)[0]))
        assertTrue(vm.observeSolutions().value.all { it.itemState == AnswerState.DEFAULT })
        assertTrue(vm.observeCards().value.isEmpty())

        assertEquals(setOf(MemoryAnimationType.CORRECT_ANIMATION), pick(vm, positions.getValue(505)[0], positions.getValue(505)[1]))
        // a found card can't be picked again
        vm.highlightCard(positions.getValue(505)[0]); idle()
        assertEquals(AnswerState.CORRECT, vm.observeSolutions().value[positions.getValue(505)[0]].itemState)
        // observeCards stays empty while a pair is still unfound. It fills only once every pair
        // has been found.
        assertTrue(vm.observeCards().value.isEmpty())

        assertEquals(setOf(MemoryAnimationType.CORRECT_ANIMATION), pick(vm, positions.getValue(506)[1], positions.getValue(506)[0]))
        assertTrue(vm.observeSolutions().value.all { it.itemState == AnswerState.CORRECT })
        // Both sides are sorted by expression, so the order in which pairs are listed does not
        // matter.
        assertEquals(listOf("ticket" to "jegy", "apple" to "alma").sortedBy { it.first },
            vm.observeCards().value.map { it.expression to it.translation }.sortedBy { it.first })

        vm.finishExercise()
        // Waits up to 10 s for the evaluation over the network. The main looper is idled between
        // polls so results posted there get delivered.
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.evaluation.value !is Result.Success && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        val evaluation = (vm.evaluation.value as Result.Success<ExerciseWithMemoryEvaluation>).data
        // Both pair ids come back correct, and answers must be present for this line to pass.
        assertEquals(listOf(505L to true, 506L to true), evaluation.answers!!.map { it.id to it.isCorrect }.sortedBy { it.first })
    }
}
