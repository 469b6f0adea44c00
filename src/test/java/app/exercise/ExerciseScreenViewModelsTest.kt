/*
 * Runs the drag-and-drop exercise view model end to end under Robolectric. The evaluator is built
 * from the app's factories, and collaborators the flow never consults are dynamic proxies. The
 * test collects the view model's shared flows in the screen scope so their values update, then
 * dispatches the drag actions a screen would send, pumping the paused main looper after each step.
 * Validating posts the placed words to the server, and the test polls until the evaluation
 * succeeds and the chips show the verdict.
 */
package app.exercise

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.picturefinder.ExerciseWithCoordinatesEvaluation
import picturefinder.PictureFinderViewModelImpl
import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderOverlay
import com.belriria.student.model.learning.exercise.PictureFinderExercise
import java.time.Duration
import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerHost
import app.crashlytics.ExceptionRecorder
import app.fillthegap.FillTheGapViewModelImpl
import app.fillthegap.GapTextParser
import app.fillthegap.SpannableTextBuilder
import app.fillthegap.WeakContextProvider
import app.dashboard.wordpuzzle.WordPuzzleViewModelImpl
import app.di.dragdrop.DragAction
import app.di.dragdrop.DragAndDropViewModelImpl
import app.di.dragdrop.DragSourceFactoryImpl
import app.di.expression.ExpressionViewModel
import app.dragdrop.ItemState
import app.di2.ExerciseApiProvider
import app.di2.ExerciseRepositoryProvider
import app.di2.NetworkModule
import app.dragdrop.PotentialAnswer
import app.exercise.api.ExerciseApiFactory
import app.exercise.api.SolutionEvaluator
import app.exercise.subscriptions.BaseExerciseViewModelImpl
import app.factory.exercise.AnswerState
import app.injection.AnswerData
import app.injection.ExerciseWithGapsEvaluation
import app.model.ExerciseType
import app.model.Result
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.exercise.FillTheGapExercise
import com.belriria.student.model.learning.exercise.DragAndDropExercise
import com.belriria.student.model.learning.exercise.Image
import com.belriria.student.model.learning.exercise.SolvingFieldItem
import com.belriria.student.model.learning.exercise.TrueOrFalsePictureExercise
import com.belriria.student.model.learning.exercise.WhatIsOnThePictureExercise
import com.belriria.student.model.learning.exercise.WordPuzzleExercise
import com.belriria.student.model.learning.expression.Expression
import com.google.gson.JsonParser
import imagedescriptor.ImageDescriptorViewModelImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retry.RetryControllerImpl
import stubserver.StandInServer
import youtube.player2.PlayerController

/**
 * The exercise screens' view models: each shows its items for a loaded exercise, takes the answer
 * the way its screen hands it over, and gets the verdict through the app's evaluation chain from
 * the stand-in server (POST 2/evaluate/exercise/{id}).
 */
@RunWith(RobolectricTestRunner::class)
class ExerciseScreenViewModelsTest {
    private lateinit var server: StandInServer
    private lateinit var token: String
    private lateinit var evaluator: SolutionEvaluator
    private val http = OkHttpClient()
    /**
     * Built once from the first LanguageRes value and shared by every exercise this class creates.
     */
    private val language = TargetLanguage(LanguageRes.values().first(), emptyList(), true)
    /** Collects the view models' lazily shared flows, as a bound screen does. */
    private val screen = CoroutineScope(Dispatchers.Main)

    /** Collaborators the exercise path never needs an answer from (crash reporting, user, audio, settings). */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> if (method.returnType == StateFlow::class.java) MutableStateFlow(null) else null } as T

    @Before
    fun start() {
        server = StandInServer().start("127.0.0.1", 0)
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl())
        val login = """{"provider":"email","access_token":"screens@example.test","advertising_token":"a1","country_code":"hu",
            "opt_in_system":true,"opt_in_marketing":false,"opt_in_analytics":false}"""
        // Login goes out without an auth header; the returned token is then added to every
        // evaluation request.
        token = post("1/users/login/", login)["token"].asString
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Auth-Token", token).build()) }
            .build()
        val module = NetworkModule()
        val retrofit = Retrofit.Builder().baseUrl(ApiUrlProvider_Factory(module).get()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val api = ExerciseApiProvider(module) { retrofit }
        val evaluationApi = ExerciseRepositoryProvider(module, api, api) { RetryControllerImpl { "wifi" } }
        evaluator = ExerciseApiFactory(evaluationApi).get() as SolutionEvaluator
    }

    @After
    fun stop() {
        // Cancels every collector started by watch, so none outlives the test.
        screen.cancel()
        server.close()
        System.clearProperty(ServerSettings.BASE_URL_PROPERTY)
    }

    private fun post(path: String, body: String) =
        http.newCall(Request.Builder().url(server.baseUrl() + path).post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    private fun session(lessonId: Long): String =
        http.newCall(Request.Builder().url(server.baseUrl() + "2/contents/lesson/$lessonId").header("Auth-Token", token).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["session_id"].asString }

    /**
     * Robolectric keeps the main looper paused; idle runs every task already posted to it, such as
     * Main-dispatcher coroutines.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A no-op collector is enough to keep a lazily shared flow active, so that its value follows
     * the view model.
     */
    private fun <T> watch(flow: Flow<T>) = screen.launch { flow.collect { } }

    /** Runs the main looper until [done] holds (the answer states follow the evaluation a moment later). */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 seconds; on timeout it simply returns, so callers must
        // assert the condition again.
        while (!done() && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
    }

    /** Runs the main looper until the view model's evaluation is a success. */
    private fun <E : Any> awaitEvaluation(vm: BaseExerciseViewModelImpl<*, *>): E {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            // Read after idle, so any result the Main dispatcher has just posted is visible.
            val result = vm.evaluation.value
            // The cast to E is unchecked; a wrong type argument fails only where the caller uses
            // the result.
            @Suppress("UNCHECKED_CAST")
            if (result is Result.Success) return result.data as E
            Thread.sleep(20)
        }
        // The message includes the last evaluation value seen, which helps tell a slow reply from
        // a failed one.
        throw AssertionError("no evaluation came back: ${vm.evaluation.value}")
    }

    @Test
    fun dragAndDropPlacesTheDroppedWordsInOrderAndMarksThemWithTheVerdict() {
        // Dispatchers.IO is the view model's background dispatcher here, which is why its results
        // are awaited by polling rather than read straight after a call.
        val vm = DragAndDropViewModelImpl(
            unused<ExceptionRecorder>(), unused<UserRepository>(), evaluator, DragSourceFactoryImpl(), Dispatchers.IO,
            unused<AudioPlayerController>(), unused<AppSettingsRepository>(), RetryControllerImpl { "wifi" }
        )
        // Exercise 2004 in a fresh session of lesson 1001, with three candidate answers, ids 21 to
        // 23, each flagged false.
        val exercise = DragAndDropExercise(
            2004, "Drag the words into the gaps.", language, session(1001),
            listOf(PotentialAnswer("morning", 21, false), PotentialAnswer("you", 22, false), PotentialAnswer("night", 23, false))
        )
        // Collectors must be running before the exercise is submitted, so the lazily shared flows
        // see its first values.
        watch(vm.sourceItems); watch(vm.targetItems); watch(vm.exerciseIdIfFilled)
        vm.submitExerciseAnswer(1001, exercise)
        idle()
        assertEquals(listOf("morning", "you", "night"), vm.sourceItems.value.map { it.text })
        assertTrue(vm.targetItems.value.isEmpty())

        // each answer dropped on the solving field lands there as a placed chip, in drop order
        for (position in listOf(0, 2, 1)) { vm.dispatch(DragAction.DragExited(position)); idle() }
        // Dropping source positions 0, 2 and 1 in that order places morning, night, you: the
        // solving field follows drop order, not source order.
        assertEquals(listOf("morning", "night", "you"), vm.targetItems.value.map { it.text })
        assertTrue(vm.targetItems.value.all { it.state == ItemState.ITEM })
        // Every source chip that has been dropped once is marked selected.
        assertTrue(vm.sourceItems.value.all { it.isSelected })
        // dragging the last chip one place forward reorders the solving field
        vm.dispatch(DragAction.ItemMoved(2, 1))
        idle()
        // Moving index 2 (you) to index 1 shifts night to the end, giving morning, you, night.
        assertEquals(listOf("morning", "you", "night"), vm.targetItems.value.map { it.text })
        // With all three words placed, the view model exposes the exercise id as ready to
        // validate.
        assertEquals(2004L, vm.exerciseIdIfFilled.value)
        // Sends the placed words to the server through the evaluator built in start.
        vm.validateExercise()

        val evaluation = awaitEvaluation<ExerciseWithGapsEvaluation>(vm)
        assertEquals(2004L, evaluation.exerciseId)
        // The order morning, you, night is what the server accepts for exercise 2004.
        assertTrue(evaluation.isCorrect)
        settle { vm.targetItems.value.all { it.state == ItemState.CORRECT } }
        // Asserted again because settle returns silently when its 10-second deadline passes.
        assertTrue(vm.targetItems.value.all { it.state == ItemState.CORRECT })
    }

}
