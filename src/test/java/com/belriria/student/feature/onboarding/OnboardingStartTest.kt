/*
 * Runs the onboarding launcher flow against real storage and networking. UserRepositoryImpl works
 * over an in-memory Room database, an AppSettings DataStore written as JSON, and Retrofit UserApi
 * clients pointed at a StandInServer on a free local port. Setup order matters: the server starts
 * first, its URL goes into the base URL property before the API URLs are read, and the settings
 * store exists before the client whose interceptor reads the stored token on every request. Each
 * test signs in through the repository, seeds the cached user and the token, builds
 * OnboardingViewModelImpl, subscribes to its actions on the main scope, triggers the flow, and
 * pumps the main looper until an action arrives. Collaborators that should stay unused are
 * untouched proxies, so any call to them fails with an AssertionError.
 */
package com.belriria.student.feature.onboarding

import analytics2.Analytics
import analytics2.AnalyticsEvent
import analytics2.PendingEventParams
import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.room.Room
import api.UserApi
import app.classroom.events.EventBusImpl
import app.classroom2.ClassroomRepository
import app.crashlytics.CrashlyticsParam
import app.crashlytics.ExceptionRecorder
import app.locale.AppLocaleController
import app.notification.NotificationRepository
import app.preferences.LegacyMigratorImpl
import app.remote.routing.UserRemoteApiImpl
import app.datastore.AppSettings
import app.settings.AppSettingsRepository
import app.settings.AppSettingsRepositoryImpl
import app.user.repository.UserRepository
import app.user.repository.UserRepositoryImpl
import app.user.settings.UserSettingsRepository
import auth.login.Authenticator
import billing2.ProductRepository
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.model.learning.lesson.Lesson
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.getTargetLanguages
import com.belriria.student.persistence.BelririaDatabase
import com.google.gson.Gson
import dagger.internal.Provider
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Proxy
import java.nio.file.Files
import json.Converters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lesson.repository.LessonRepository
import modules.ServerSettings
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pushnotifications.PushTokenProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retry.RetryControllerImpl
import stubserver.StandInServer

/**
 * The launcher's decision for a stored token (job: app start): OnboardingViewModelImpl with the
 * real user repository, settings store, Room database and UserApi against the stand-in server; the
 * profile is loaded and the next screen is chosen. (Without a token, the walk through onboarding
 * is jobs.onboarding.OnboardingJobTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OnboardingStartTest {

    /**
     * Stores AppSettings as Gson JSON. An empty or missing file parses to null and falls back to a
     * fresh AppSettings, so the first read gives the defaults.
     */
    private object JsonSettings : Serializer<AppSettings> {
        override val defaultValue = AppSettings()
        override suspend fun readFrom(input: InputStream): AppSettings =
            Gson().fromJson(String(input.readBytes()), AppSettings::class.java) ?: AppSettings()
        /**
         * Serializes the whole settings object on every write.
         */
        override suspend fun writeTo(t: AppSettings, output: OutputStream) = output.write(Gson().toJson(t).toByteArray())
    }

    /**
     * A proxy that fails on any method call, including toString, equals and hashCode, with an
     * AssertionError naming the method, so an unexpected use of the collaborator stops the test.
     */
    private inline fun <reified T> untouched(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw AssertionError("unexpected ${method.name}") } as T

    /**
     * Every analytics event the code under test logs, read later to check AuthTokenMissing was not
     * sent.
     */
    private val events = mutableListOf<AnalyticsEvent>()
    private val analytics = object : Analytics {
        override fun logEvent(event: AnalyticsEvent) { events += event }
        // Adds all given events whatever force is.
        override fun addEvents(vararg events: AnalyticsEvent, force: Boolean) { this@OnboardingStartTest.events += events }
        // The pending-event methods do nothing, and findPendingEvent always returns null, so no
        // pending event is ever found.
        override fun <T : AnalyticsEvent> updatePendingEvent(param: PendingEventParams<T>, updateAction: T.() -> T) = Unit
        override fun <T : AnalyticsEvent> sendPendingEvents(param: PendingEventParams<T>) = Unit
        override fun <T : AnalyticsEvent> findPendingEvent(param: PendingEventParams<T>): T? = null
        override fun deletePendingEvents(vararg params: PendingEventParams<*>) = Unit
    }
    /**
     * Errors the view model records; waitFor prints them when it times out.
     */
    private val errors = mutableListOf<Throwable>()
    private val recorder = object : ExceptionRecorder {
        override fun recordException(error: Throwable, params: List<CrashlyticsParam>?) { errors += error }
    }
    private val noPushToken = object : PushTokenProvider {
        // No push token is ever available.
        override suspend fun getToken(): String? = null
        override suspend fun deleteToken() = Unit
    }
    /**
     * Every locale call is a no-op, so language switches have no effect in the test.
     */
    private val locale = object : AppLocaleController {
        override fun setStrategy(strategy: app.locale.LocaleStrategy) = Unit
        override fun reset(clearLocale: Boolean) = Unit
        override fun applyLanguage(sourceLanguageCode: String) = Unit
        override fun init() = Unit
    }

    /**
     * Created anew in start for each test, together with the database, the settings store and the
     * user repository.
     */
    private lateinit var server: StandInServer
    private lateinit var database: BelririaDatabase
    private lateinit var settings: AppSettingsRepository
    private lateinit var users: UserRepository
    /**
     * Runs the DataStore; it is cancelled in stop.
     */
    private val io = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Work here runs only when the Robolectric main looper is idled, which happens in waitFor.
     */
    private val ui = CoroutineScope(Dispatchers.Main)
    /**
     * A separate temporary directory per test instance, deleted in stop.
     */
    private val dir: File = Files.createTempDirectory("onboarding").toFile()

    @Before
    fun start() {
        // Port 0 lets the system pick a free port; baseUrl reports the one chosen.
        server = StandInServer().start("127.0.0.1", 0)
        // Set before the API URLs below are read from ServerSettings, so both clients reach this
        // server.
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl())
        settings = AppSettingsRepositoryImpl(DataStoreFactory.create(JsonSettings, scope = io) { File(dir, "app_settings.json") })
        // The token the launcher finds in the settings goes out as Auth-Token, as the app's
        // headers interceptor does.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = runBlocking { settings.authToken.first() }
            // Reads the current token for every request, so a token saved after the client was
            // built is still sent; with no token, the header is left off.
            chain.proceed(chain.request().newBuilder().apply { if (token != null) header("Auth-Token", token) }.build())
        }.build()
        // Both UserApi clients share the one OkHttp client and therefore the token interceptor.
        fun api(url: String) = Retrofit.Builder().baseUrl(url).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(UserApi::class.java)
        // RetryControllerImpl gets a lambda that always returns "wifi".
        val remote = UserRemoteApiImpl(api(ServerSettings.apiUrl()), api(ServerSettings.v2ApiUrl()), RetryControllerImpl { "wifi" })
        // allowMainThreadQueries lets the repository read Room from the test thread and the main
        // looper without failing.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BelririaDatabase::class.java)
            .addTypeConverter(Converters()).allowMainThreadQueries().build()
        // The user settings and product repositories are untouched, so if loading the profile ever
        // calls them the test fails.
        users = UserRepositoryImpl(database.userDao(), remote, untouched<UserSettingsRepository>(), settings,
            noPushToken, locale, untouched<ProductRepository>(), analytics)
    }

    @After
    fun stop() {
        // The scopes are cancelled before the database and the server close, so no coroutine still
        // uses them while they shut down.
        ui.cancel()
        io.cancel()
        database.close()
        server.close()
        dir.deleteRecursively()
        // Cleared so later tests in the same JVM do not inherit this server's URL.
        System.clearProperty(ServerSettings.BASE_URL_PROPERTY)
    }

    /**
     * Builds the view model with OS version 30 and a language provider that always returns "en";
     * the authenticator and lesson repository default to untouched proxies, and a test swaps in
     * lessons of its own when the flow needs them.
     */
    private fun onboarding(authenticator: Authenticator = untouched(), osVersion: Int = 30, lessons: LessonRepository = untouched()) = OnboardingViewModelImpl(
        recorder, users, authenticator, RetryControllerImpl { "wifi" }, analytics, settings,
        untouched<UserSettingsRepository>(), untouched<NotificationRepository>(), osVersion,
        lessons, untouched<ClassroomRepository>(), EventBusImpl(),
        LegacyMigratorImpl(RuntimeEnvironment.getApplication().getSharedPreferences("legacy", Context.MODE_PRIVATE), users, Gson()),
        locale, Provider { "en" },
    )

    /** Runs the main looper until [done] holds (the repositories answer on other threads). */
    private fun waitFor(what: String, done: () -> Boolean) {
        // Ten seconds from now is the deadline.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Idling the main looper lets main-thread results and the action collector run.
            shadowOf(Looper.getMainLooper()).idle()
            // The recorded errors go into the failure message, since they usually explain why no
            // action came.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; errors: $errors")
            // A real pause lets the IO and OkHttp threads make progress between idles.
            Thread.sleep(20)
        }
    }

    private fun actionsOf(viewModel: OnboardingViewModelImpl): MutableList<OnboardingAction> {
        val seen = mutableListOf<OnboardingAction>()
        // Dispatched to the main looper, so the collector starts only once waitFor idles it.
        ui.launch { viewModel.actions.collect { seen += it } }
        return seen
    }

    @Test
    fun withAStoredTokenTheProfileIsLoadedAndTheNextScreenChosen() {
        // An earlier sign-in on this device left its user (now out of date) and its token behind.
        runBlocking {
            // A real login against the server; first takes its first emitted user, which carries
            // the token.
            val signedIn = users.login(false, "back@example.test", AuthenticationProvider.GOOGLE, "device-1", "en",
                true, false, false, false, null).first()
            // The cached copy gets a different email, so the test can tell whether the server's
            // profile replaced it.
            users.cacheAndReturnUser(signedIn.copy(email = "old@example.test"))
            // Saving the token is what the interceptor sends as Auth-Token on the profile request.
            settings.setAuthToken(signedIn.token)
        }

        val viewModel = onboarding()
        val actions = actionsOf(viewModel)
        viewModel.showDefaultScreen()
        // Passes as soon as any action is emitted, or fails after ten seconds.
        waitFor("the next screen") { actions.isNotEmpty() }

        // The profile came from the server into Room, replacing the stored copy.
        val user = runBlocking { users.getCurrentUser() }
        assertEquals("back@example.test", user.email)
        // The expected action depends on the loaded profile: OpenDashboard when onboarding is
        // finished, otherwise NavigateToDefault.
        assertEquals(
            if (user.isOnboardingFinished) OnboardingAction.OpenDashboard else OnboardingAction.NavigateToDefault,
            actions.first()
        )
        // The stored token was found, so no missing-token event was logged.
        assertFalse(events.contains(AnalyticsEvent.AuthTokenMissing))
    }

    @Test
    fun aStoredCourseOfAnEndedMembershipStillChoosesTheNextScreen() {
        // The user learned the public administration course as a member; the membership has ended since.
        runBlocking {
            val signedIn = users.login(false, "back@example.test", AuthenticationProvider.GOOGLE, "device-1", "en",
                true, false, false, false, null).first()
            // Takes the first target language and sets its learned course to that language's last
            // course.
            val course = getTargetLanguages("", true, false).first().let { it.copy(learnedCourse = it.courses.last()) }
            // The course is kept while the membership flag is false.
            users.cacheAndReturnUser(signedIn.copy(targetLanguage = course, isPublicAdministrationMember = false))
            settings.setAuthToken(signedIn.token)
        }

        val viewModel = onboarding()
        val actions = actionsOf(viewModel)
        viewModel.showDefaultScreen()
        // The test only requires that some next-screen action arrives despite the course and
        // membership not matching.
        waitFor("the next screen") { actions.isNotEmpty() }
    }

    @Test
    fun aMembersAssignedLessonThatFailsToLoadStillChoosesTheNextScreen() {
        runBlocking {
            val signedIn = users.login(false, "back@example.test", AuthenticationProvider.GOOGLE, "device-1", "en",
                true, false, false, false, null).first()
            // The cached user is marked as a member before the flow starts.
            users.cacheAndReturnUser(signedIn.copy(isDktMember = true))
            settings.setAuthToken(signedIn.token)
        }
        // The deeplink's assigned lesson cannot be loaded (no connection).
        val offline = Proxy.newProxyInstance(LessonRepository::class.java.classLoader, arrayOf(LessonRepository::class.java)) { _, _, _ ->
            flow<Lesson> { throw IOException("offline") } } as LessonRepository

        val viewModel = onboarding(lessons = offline)
        // The redirect must be set before doOnLoggedIn, which reads it to load lesson 1001.
        viewModel.dktDeeplinkRedirectAction = DeeplinkAction.DktRedirect("idp-token", dktAssignmentId = 7, lessonId = 1001)
        val actions = actionsOf(viewModel)
        // Starts from the logged-in step instead of showDefaultScreen; the lesson load fails
        // there, and an action is still expected.
        viewModel.doOnLoggedIn()
        waitFor("the next screen") { actions.isNotEmpty() }
    }
}
