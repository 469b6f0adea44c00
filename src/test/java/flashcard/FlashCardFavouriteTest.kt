/*
 * Checks the flash card's favourite button when the server refuses the request.
 * FlashCardViewModelImpl hands the click to an ExpressionFavouriteViewModel, which is built over a
 * real ExpressionRepositoryImpl. That repository talks to a fresh StandInServer through an
 * authenticated Retrofit ExpressionApi, set up as in the repository test. Collaborators that the
 * path does not use are dynamic proxies that answer every call with null. The test pumps the
 * Robolectric main looper with awaitMain until the view model's expression reaches the state it
 * expects.
 */
package flashcard

import android.os.Looper
import api.ExpressionApi
import app.audio.slowplayback.AudioPlayer
import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerHost
import app.crashlytics.ExceptionRecorder
import app.di.expression.ExpressionFavouriteViewModel
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import app.user.settings.UserSettingsRepository
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.model.learning.expression.Expression
import com.google.gson.JsonParser
import expression.repository.ExpressionRepository
import expression.repository.ExpressionRepositoryImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StandInServer

/**
 * The flash card's favourite button when the request fails (the path itself: jobs.practice.FlashCardJobTest), through FlashCardViewModelImpl, the expression view model
 * it delegates to, ExpressionRepositoryImpl and the app's ExpressionApi against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FlashCardFavouriteTest {
    private lateinit var server: StandInServer
    private lateinit var repository: ExpressionRepository

    @Before
    fun start() {
        server = StandInServer().start("127.0.0.1", 0)
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl())
        val login = """{"provider":"email","access_token":"flashcards@example.test","advertising_token":"a1",
            "country_code":"hu","opt_in_system":true,"opt_in_marketing":false,"opt_in_analytics":false}"""
        val token = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "1/users/login/")
            .post(login.toRequestBody("application/json".toMediaType())).build()).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString
        }
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Auth-Token", token).build()) }
            .build()
        val api = Retrofit.Builder().baseUrl(ServerSettings.apiUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ExpressionApi::class.java)
        repository = ExpressionRepositoryImpl(api)
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(ServerSettings.BASE_URL_PROPERTY)
    }

    /** Collaborators the favourite path does not reach (audio, settings, crash reports). */
    private inline fun <reified T> idle(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * The card and its favourite view model share one recorder and one user repository. Every idle
     * proxy returns null from every method, and a proxied method with a primitive return type
     * would throw on that null. The test therefore holds only while the favourite path never calls
     * into them.
     */
    private fun flashCard(): FlashCardViewModelImpl {
        val recorder = idle<ExceptionRecorder>()
        val userRepository = idle<UserRepository>()
        return FlashCardViewModelImpl(
            recorder, userRepository, idle<AudioPlayerController>(),
            ExpressionFavouriteViewModel(recorder, userRepository, repository),
            idle<AppSettingsRepository>(), idle<AudioPlayerHost>(), idle<UserSettingsRepository>(), idle<AudioPlayer>()
        )
    }

    private fun awaitMain(done: () -> Boolean) {
        // The wait gives up after 10,000 ms; check then fails the test with an
        // IllegalStateException reading "timed out".
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Runs everything queued on the main looper so far. The 10 ms sleep below then lets
            // work on other threads, such as the network call, move on between rounds.
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < until) { "timed out" }
            Thread.sleep(10)
        }
    }

    /**
     * A real expression from page 1 of the first category, so the copy below has every field
     * filled.
     */
    private fun someExpression(): Expression = runBlocking {
        val category = repository.getExpressionStatistics().single().categories.first()
        repository.getExpressionsByType(ExpressionListType.Category(category), 1).single().expressions.first()
    }

    @Test
    fun failedFavouriteRequestTurnsTheOptimisticToggleBack() {
        // Only the id changes. The server has no expression 999_999, so the favourite request
        // fails with 404 while the card still has real content to show.
        val unknown = someExpression().copy(id = 999_999)
        val viewModel = flashCard()
        viewModel.showExpression(unknown, showFavouriteButton = true)
        // The click must wait until the card's expression has appeared.
        awaitMain { viewModel.expression.value != null }

        viewModel.onFavouriteButtonClicked()
        // The toggle shows at once, then the 404 restores the card as it was.
        assertTrue(viewModel.expression.value!!.isFavourite)
        awaitMain { !viewModel.expression.value!!.isFavourite }
        // Equality with the copy means the whole expression is back as it was, not just the flag.
        assertEquals(unknown, viewModel.expression.value)
    }
}
