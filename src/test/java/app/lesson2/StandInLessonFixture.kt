/*
 * Builds the common backdrop for lesson tests. It starts a StandInServer on a free local port,
 * signs in with a raw OkHttp call, and wires a Retrofit LessonApi that sends the returned token on
 * every request into the real LessonRepositoryImpl. The user repository is a reflective proxy
 * answering only with the signed-in user, and app settings live in a DataStore file under a
 * temporary directory. A Gson adapter and a LessonItemFactory reduce every exercise to a Step
 * holding its id. All of this runs in init, so construction blocks on the login call; close
 * releases the server, the coroutine scope and the directory.
 */
package app.lesson2

import android.os.Looper
import android.os.Parcel
import analytics2.Analytics
import analytics2.AnalyticsEvent
import analytics2.PendingEventParams
import api.LessonApi
import app.content.ContentStateHolder
import app.content.TimerAppearance
import app.content.TimerProgress
import app.content.TimerTime
import app.content.TimerVisibility
import app.crashlytics.CrashlyticsParam
import app.crashlytics.ExceptionRecorder
import app.datastore.AppSettings
import app.dto.UserDto
import app.dto.UserSettingsDto
import app.factory.datetime.DateTimeProvider
import app.injection.LessonItemFactory
import app.lesson.LessonFlowProgressItem
import app.lesson.LessonItem
import app.settings.AppSettingsRepositoryImpl
import app.user.repository.UserRepository
import app.user.repository.toEntityFromResponse
import app.user.repository.toUser
import app.user.settings.SettingFlow
import app.user.settings.SettingKey
import app.user.settings.UserSettingsRepository
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.preferences.core.emptyPreferences
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.User
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import exercise.dto.ExerciseDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import lesson.repository.LessonRepositoryImpl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StandInServer
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Proxy
import java.nio.file.Files

/**
 * The stand-in server with a signed-in user and the real lesson repository on top of it; the
 * exercise mapping belongs to the exercise screens, so here each exercise keeps only its id.
 */
class StandInLessonFixture {
    /**
     * Port 0 lets the system pick a free port; baseUrl() then serves both the login call and
     * Retrofit.
     */
    val server: StandInServer = StandInServer().start("127.0.0.1", 0)
    /**
     * Scope of the settings DataStore; the SupervisorJob keeps one failing child from cancelling
     * the rest, and close cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * A new temporary directory per fixture, so settings written in one test are never read in
     * another.
     */
    private val dir: File = Files.createTempDirectory("lesson-flow").toFile()
    val user: User
    val users: UserRepository
    val settings: app.settings.AppSettingsRepository
    val repository: LessonRepositoryImpl

    /**
     * Keeps only the exercise type, null when absent or JSON null, and its id.
     */
    private data class ExerciseRow(override val type: Int?, val id: Long) : ExerciseDto
    /**
     * As a data class, two Steps are equal when their exercise ids match, which lets a lesson
     * rebuilt from a parcel compare equal to the loaded one.
     */
    data class Step(val exerciseId: Long) : LessonItem, LessonFlowProgressItem {
        override fun describeContents() = 0
        /**
         * Only exerciseId is written; createFromParcel reads it back the same way.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeLong(exerciseId)
        companion object {
            // @JvmField exposes CREATOR as a static field, where Android's Parcelable lookup
            // expects it.
            @JvmField val CREATOR = object : android.os.Parcelable.Creator<Step> {
                override fun createFromParcel(source: Parcel) = Step(source.readLong())
                override fun newArray(size: Int) = arrayOfNulls<Step>(size)
            }
        }
    }

    private object JsonSettings : Serializer<AppSettings> {
        override val defaultValue = AppSettings()
        /**
         * Gson returns null for empty input, so an empty file reads back as default AppSettings.
         */
        override suspend fun readFrom(input: InputStream): AppSettings =
            Gson().fromJson(String(input.readBytes()), AppSettings::class.java) ?: AppSettings()
        override suspend fun writeTo(t: AppSettings, output: OutputStream) = output.write(Gson().toJson(t).toByteArray())
    }

    init {
        // Plain client without the token header, used only for the login.
        val http = OkHttpClient()
        val login = """{"provider":"email","access_token":"flow@example.test","advertising_token":"a1","country_code":"hu",
            "opt_in_system":true,"opt_in_marketing":false,"opt_in_analytics":false}"""
        // Blocking call inside init; use closes the response once the body is read, and a missing
        // body throws a NullPointerException.
        val userJson = http.newCall(Request.Builder().url(server.baseUrl() + "1/users/login/")
            .post(login.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }
        // The login body is read twice: as a UserDto mapped to the domain User here, and as raw
        // JSON for its token below.
        user = Gson().fromJson(userJson, UserDto::class.java).toEntityFromResponse().toUser()
        val token = com.google.gson.JsonParser.parseString(userJson).asJsonObject["token"].asString
        // Every Retrofit request gets the login token as its Auth-Token header.
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Auth-Token", token).build()) }.build()
        // ExerciseDto is an interface Gson cannot instantiate, so this adapter builds an
        // ExerciseRow from each JSON object; an object without an id fails the parse.
        val gson = GsonBuilder().registerTypeAdapter(ExerciseDto::class.java, JsonDeserializer { json, _, _ ->
            json.asJsonObject.let { ExerciseRow(it["type"]?.takeUnless { t -> t.isJsonNull }?.asInt, it["id"].asLong) }
        }).create()
        val api = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(LessonApi::class.java)
        val signedIn = user
        // Answers getCurrentUser and cacheAndReturnUser with the signed-in user and throws
        // UnsupportedOperationException for any other method; Proxy routes toString, equals and
        // hashCode through this handler too, so those throw as well.
        users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "getCurrentUser" -> signedIn
                "cacheAndReturnUser" -> signedIn
                else -> throw UnsupportedOperationException(method.name)
            }
        } as UserRepository
        // The real settings repository, over a JSON file in the temporary directory and written on
        // the IO scope above.
        settings = AppSettingsRepositoryImpl(DataStoreFactory.create(JsonSettings, scope = scope) { File(dir, "app_settings.json") })
        val factory = object : LessonItemFactory {
            // The cast holds because the Gson adapter above produces nothing but ExerciseRow; the
            // target language is ignored.
            override fun toLessonItem(dto: ExerciseDto, targetLanguage: TargetLanguage): LessonItem = Step((dto as ExerciseRow).id)
        }
        // The empty DateTimeProvider object compiles only because every member of that interface
        // has a default, which the repository then uses.
        repository = LessonRepositoryImpl(api, factory, object : DateTimeProvider {}, users, settings)
    }

    /**
     * Stops the server, cancels the DataStore scope, then deletes the settings file together with
     * its directory.
     */
    fun close() {
        server.close()
        scope.cancel()
        dir.deleteRecursively()
    }

    /**
     * Drops every exception, so errors the view models record leave no trace and tests see only
     * their outcome.
     */
    object Crashes : ExceptionRecorder {
        override fun recordException(error: Throwable, params: List<CrashlyticsParam>?) = Unit
    }

    /** User settings answered from empty preferences: every flag at its default. */
    object Settings : UserSettingsRepository {
        override fun getSetting(key: SettingKey, defaultValue: Boolean) = SettingFlow(flowOf(emptyPreferences()), key, defaultValue)
        /**
         * Every save reports success; the other write methods do nothing.
         */
        override fun saveSettings(settings: Map<SettingKey, Boolean?>): Flow<Boolean> = flowOf(true)
        override suspend fun clearSettings() {}
        override suspend fun fetchSettings() {}
        override suspend fun persistSettings(settings: UserSettingsDto) {}
    }

    object NoAnalytics : Analytics {
        override fun logEvent(event: AnalyticsEvent) = Unit
        override fun addEvents(vararg events: AnalyticsEvent, force: Boolean) = Unit
        override fun <T : AnalyticsEvent> updatePendingEvent(param: PendingEventParams<T>, updateAction: T.() -> T) = Unit
        override fun <T : AnalyticsEvent> sendPendingEvents(param: PendingEventParams<T>) = Unit
        /**
         * No pending event is ever found, since events are discarded as they come in.
         */
        override fun <T : AnalyticsEvent> findPendingEvent(param: PendingEventParams<T>): T? = null
        override fun deletePendingEvents(vararg params: PendingEventParams<*>) = Unit
    }

    /** Runs the main looper until [done] holds (the view models work on the main dispatcher). */
    fun await(done: () -> Boolean) {
        // Ten-second real-time deadline; check throws IllegalStateException with "timed out" once
        // it has passed.
        val until = System.currentTimeMillis() + 10_000
        // done is tested before any idling, so a condition that already holds returns at once.
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            // Advances the main looper's clock by 50 ms and runs every task that falls due in that
            // window, delayed ones included.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            // A real sleep lets work on other threads, such as the server and the DataStore, move
            // on between checks.
            Thread.sleep(10)
        }
    }
}
