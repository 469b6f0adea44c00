package flashcard

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import api.ExpressionApi
import app.audio.slowplayback.AudioPlayer
import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerHost
import app.crashlytics.ExceptionRecorder
import app.di.expression.ExpressionFavouriteViewModel
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import app.user.settings.UserSettingsRepository
import animation.AnimationEffects
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerFragment
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModelImpl
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.learning.lesson.FlashCards
import com.bumptech.glide.Glide
import com.google.gson.JsonParser
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import dagger.android.support.DaggerFragment
import expression.repository.ExpressionRepository
import expression.repository.ExpressionRepositoryImpl
import factory.FlashCardFragmentFactory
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StandInServer

/**
 * Flash cards job through the real screen: FlashCardsPagerFragment with its FlashCardFragment pages
 * (real bindings and layouts, real view models, ExpressionRepositoryImpl against the stand-in
 * server). The Application and the generated binding mapper are not in the build yet, so the test
 * hosts the pager in a plain parent fragment, injects like the screen's subcomponents do, and
 * registers the screen's binding classes by layout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FlashCardsPagerScreenTest.InjectingApp::class)
class FlashCardsPagerScreenTest {

    class InjectingApp : Application(), HasAndroidInjector {
        var injector: AndroidInjector<Any> = AndroidInjector { }
        override fun androidInjector(): AndroidInjector<Any> = injector
    }

    /** Parent of the pager, as the lesson container is in the app: receives the pager's results. */
    class HostFragment : Fragment() {
        val results = mutableListOf<Pair<String, Bundle>>()
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            for (key in listOf("FLASH_CARDS_PAGER_REQUEST_KEY", "FLASH_CARDS_PAGER_CURRENT_ITEM_KEY")) {
                parentFragmentManager.setFragmentResultListener(key, this) { k, b -> results += k to b }
            }
        }
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(requireContext()).apply { id = View.generateViewId() }
    }

    private lateinit var server: StandInServer
    private lateinit var repository: ExpressionRepository

    @Before
    fun start() {
        server = StandInServer().start("127.0.0.1", 0)
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl())
        val login = """{"provider":"email","access_token":"pager@example.test","advertising_token":"a1",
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
        // Frames (layout, the shimmer's endless animation) run only as the test clock advances.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(ServerSettings.BASE_URL_PROPERTY)
    }

    private inline fun <reified T> idle(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** Settings read as flows: every setting and switch is off. */
    private inline fun <reified T> settingsOff(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (Flow::class.java.isAssignableFrom(method.returnType)) MutableStateFlow(false) else null
        } as T

    private fun awaitMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            check(System.currentTimeMillis() < until) { "timed out" }
            Thread.sleep(10)
        }
    }

    private fun expressions(count: Int): List<Expression> = runBlocking {
        val category = repository.getExpressionStatistics().single().categories.first()
        repository.getExpressionsByType(ExpressionListType.Category(category), 1).single().expressions.take(count)
    }

    /** Wires the pager and its cards as their subcomponents do. */
    private fun injectScreen(): FlashCardsPagerViewModelImpl {
        val recorder = idle<ExceptionRecorder>()
        val users = idle<UserRepository>()
        val pagerViewModel = FlashCardsPagerViewModelImpl(recorder, users, idle<AudioPlayer>())
        val cardInjector = AndroidInjector.Factory<FlashCardFragment> { card ->
            AndroidInjector<FlashCardFragment> {
                card.requestManager = Glide.with(RuntimeEnvironment.getApplication())
                card.pagerViewModel = pagerViewModel
                card.speechPlayer = idle<AnimationEffects>()
                card.viewModel = FlashCardViewModelImpl(
                    recorder, users, idle<AudioPlayerController>(),
                    ExpressionFavouriteViewModel(recorder, users, repository),
                    settingsOff<AppSettingsRepository>(), idle<AudioPlayerHost>(), settingsOff<UserSettingsRepository>(), idle<AudioPlayer>()
                )
            }
        }
        val app = RuntimeEnvironment.getApplication() as InjectingApp
        app.injector = AndroidInjector { instance ->
            val pager = instance as FlashCardsPagerFragment
            pager.viewModel = pagerViewModel
            pager.flashCardFragmentFactory = FlashCardFragmentFactory()
            val children = DispatchingAndroidInjector_Factory.newInstance<Any>(
                mapOf(FlashCardFragment::class.java to javax.inject.Provider<AndroidInjector.Factory<*>> { cardInjector }),
                emptyMap()
            )
            DaggerFragment::class.java.getDeclaredField("androidInjector").apply { isAccessible = true }.set(pager, children)
        }
        return pagerViewModel
    }

    @Test
    fun pagerShowsOneCardPerExpressionAndReturnsTheFavouritesWhenFinished() {
        val cards = expressions(2)
        val pagerViewModel = injectScreen()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = HostFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, host) }
        val pager = FlashCardsPagerFragment().apply {
            arguments = FlashCardsPagerFragmentArgs(FlashCards(cards)).toBundle()
        }
        host.childFragmentManager.commitNow { add((host.view as ViewGroup).id, pager) }
        awaitMain { pager.childFragmentManager.fragments.any { it is FlashCardFragment && it.view != null } }

        // One page per expression; the first card shows its expression on the card.
        assertEquals(2, pager.binding.pager.adapter!!.itemCount)
        val first = pager.childFragmentManager.fragments.filterIsInstance<FlashCardFragment>().first { it.view != null }
        awaitMain { first.binding.header.priceText.text.toString() == cards[0].expression }
        assertEquals("Next", pager.binding.button.text.toString())

        // The favourite button on the card favourites the expression; the card posts it to the pager.
        first.viewModel.onFavouriteButtonClicked()
        awaitMain { pagerViewModel.expressions.value.first { it.id == cards[0].id }.isFavourite }

        // Next moves to the last card, whose button reads Continue; Continue returns the states.
        pager.binding.button.performClick()
        awaitMain { pager.binding.pager.currentItem == 1 && pager.binding.button.text.toString() == "Continue" }
        pager.binding.button.performClick()
        awaitMain { host.results.any { it.first == "FLASH_CARDS_PAGER_REQUEST_KEY" } }
        val finished = host.results.last { it.first == "FLASH_CARDS_PAGER_REQUEST_KEY" }.second
            .get("FLASH_CARDS_PAGER_FINISHED") as FlashCardsPagerViewModelImpl.ExpressionsFavouriteState
        assertEquals(mapOf(cards[0].id to true, cards[1].id to cards[1].isFavourite), finished.states)
        assertTrue(host.results.any { it.first == "FLASH_CARDS_PAGER_CURRENT_ITEM_KEY" })
    }
}
