package com.belriria.student.feature.institutional_user.institutional_login

import analytics2.Analytics
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.room.Room
import api.UserApi
import app.content.TickerImpl
import app.crashlytics.CrashlyticsParam
import app.crashlytics.ExceptionRecorder
import app.datastore.AppSettings
import app.device.DeviceRepository
import app.locale.AppLocaleController
import app.remote.routing.UserRemoteApiImpl
import app.settings.AppSettingsRepository
import app.settings.AppSettingsRepositoryImpl
import app.subscription.SubscriptionRepository
import app.user.repository.UserRepository
import app.user.repository.UserRepositoryImpl
import app.user.settings.UserSettingsRepository
import auth.login.Authenticator
import billing2.ProductRepository
import com.belriria.student.persistence.BelririaDatabase
import com.google.gson.Gson
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Proxy
import java.nio.file.Files
import java.time.Duration
import json.Converters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import modules.ServerSettings
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * Institutional (public administration) token login, the verification step: the view model polls
 * the stand-in server with the poll token every third tick of the countdown until the login is
 * confirmed, stores the user and moves on to the success step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InstitutionalLoginTest {

    private object JsonSettings : Serializer<AppSettings> {
        override val defaultValue = AppSettings()
        override suspend fun readFrom(input: InputStream): AppSettings =
            Gson().fromJson(String(input.readBytes()), AppSettings::class.java) ?: AppSettings()
        override suspend fun writeTo(t: AppSettings, output: OutputStream) = output.write(Gson().toJson(t).toByteArray())
    }

    private inline fun <reified T> untouched(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw AssertionError("unexpected ${method.name}") } as T

    // Stores whatever it is given (the polled user's settings); nothing is read back here.
    private inline fun <reified T> accepting(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, _, _ -> Unit } as T

    private val errors = mutableListOf<Throwable>()
    private val recorder = object : ExceptionRecorder {
        override fun recordException(error: Throwable, params: List<CrashlyticsParam>?) { errors += error }
    }
    private val noPushToken = object : PushTokenProvider {
        override suspend fun getToken(): String? = null
        override suspend fun deleteToken() = Unit
    }

    private lateinit var server: StandInServer
    private lateinit var database: BelririaDatabase
    private lateinit var settings: AppSettingsRepository
    private lateinit var users: UserRepository
    private val polls = mutableListOf<String>()
    private val io = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val ui = CoroutineScope(Dispatchers.Main)
    private val dir: File = Files.createTempDirectory("institutional").toFile()

    @Before
    fun start() {
        server = StandInServer().start("127.0.0.1", 0)
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl())
        settings = AppSettingsRepositoryImpl(DataStoreFactory.create(JsonSettings, scope = io) { File(dir, "app_settings.json") })
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            synchronized(polls) { polls += chain.request().url.encodedPath }
            chain.proceed(chain.request())
        }.build()
        fun api(url: String) = Retrofit.Builder().baseUrl(url).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(UserApi::class.java)
        val remote = UserRemoteApiImpl(api(ServerSettings.apiUrl()), api(ServerSettings.v2ApiUrl()), RetryControllerImpl { "wifi" })
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BelririaDatabase::class.java)
            .addTypeConverter(Converters()).allowMainThreadQueries().build()
        users = UserRepositoryImpl(database.userDao(), remote, accepting<UserSettingsRepository>(), settings,
            noPushToken, accepting<AppLocaleController>(), untouched<ProductRepository>(), untouched<Analytics>())
    }

    @After
    fun stop() {
        ui.cancel()
        io.cancel()
        database.close()
        server.close()
        dir.deleteRecursively()
        System.clearProperty(ServerSettings.BASE_URL_PROPERTY)
    }

    @Test
    fun verificationPollsUntilTheLoginIsConfirmedThenShowsSuccess() {
        // The onboarding screen has started the login with the institution's token and got a poll
        // token back; the institutional screen opens on the verification step with both.
        val pollToken = runBlocking { users.initiatePublicAdministrationLogin("pa-auth-1").first().pollToken }

        val viewModel = InstitutionalLoginViewModelImpl(
            recorder, users, untouched<SubscriptionRepository>(), TickerImpl(), untouched<Authenticator>(),
            settings, untouched<DeviceRepository>(),
        )
        val actions = mutableListOf<InstitutionalLoginAction>()
        ui.launch { viewModel.actions.collect { actions += it } }
        viewModel.setLoginState(null, null, InstitutionalLoginStep.PublicAdministrationLoginVerification, "pa-auth-1", pollToken, false)

        // The countdown ticks once a second (clock of the main looper); the server answers on
        // other threads.
        val end = System.currentTimeMillis() + 20_000
        while (actions.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (System.currentTimeMillis() > end) throw AssertionError("no next step; requests $polls, errors $errors")
            Thread.sleep(20)
        }

        assertEquals(
            InstitutionalLoginAction.NavigateToNextStep(
                step = InstitutionalLoginStep.PublicAdministrationAuthSuccess,
                isPro = false,
                publicAdministrationAuthToken = "pa-auth-1",
            ),
            actions.first()
        )
        // The first poll was still pending; a later one confirmed the login.
        val pollCalls = synchronized(polls) { polls.count { it.endsWith("poll_zero_password_authentication") } }
        assertTrue("polls: $polls", pollCalls >= 2)
        // The confirmed user is stored as a public administration member.
        val user = runBlocking { users.getCurrentUser() }
        assertTrue(user.isPublicAdministrationMember)
        assertTrue(errors.toString(), errors.isEmpty())
    }
}
