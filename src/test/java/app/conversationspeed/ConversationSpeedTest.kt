/*
 * Drives ConversationSpeedViewModelImpl with a real AppSettingsRepositoryImpl over a file-backed
 * DataStore in a temporary directory, bound to the inflated sheet layout. Two collectors start at
 * once and record the speed items and the emitted events. Settings reads and writes finish on IO
 * threads, so the test idles the main looper in short rounds until the expected state shows up,
 * and only then asserts.
 */
package app.conversationspeed

import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.audio.slowplayback.AudioPlayer
import app.crashlytics.CrashlyticsParam
import app.crashlytics.ExceptionRecorder
import app.datastore.AppSettings
import app.locale.RunningActivityProvider
import app.localization.ResourceProvider
import app.settings.AppSettingsRepositoryImpl
import app.ui.binding.FragmentConversationSpeedBinding
import app.user.repository.UserRepository
import com.application.xeropan.R
import com.google.gson.Gson
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Proxy
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import speech2.TextToSpeechAdapter

/**
 * Conversation speed sheet: the stored speed is shown selected; picking another speed and pressing
 * the sheet's button stores it in the device settings and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationSpeedTest {

    /**
     * Stores AppSettings as Gson JSON. Gson returns null for an empty input, so readFrom falls
     * back to a default AppSettings.
     */
    private object JsonSettings : Serializer<AppSettings> {
        override val defaultValue = AppSettings()
        override suspend fun readFrom(input: InputStream): AppSettings =
            Gson().fromJson(String(input.readBytes()), AppSettings::class.java) ?: AppSettings()
        /**
         * Writes the whole settings object as JSON on every update.
         */
        override suspend fun writeTo(t: AppSettings, output: OutputStream) = output.write(Gson().toJson(t).toByteArray())
    }

    /**
     * Runs the DataStore on IO threads. tearDown cancels it before the directory is deleted.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dir: File = Files.createTempDirectory("speed").toFile()
    /**
     * The file is named lazily inside this instance's own directory, so no two DataStores in the
     * run share a file.
     */
    private val settings = AppSettingsRepositoryImpl(DataStoreFactory.create(JsonSettings, scope = scope) { File(dir, "app_settings.json") })

    /**
     * Any call on such a proxy throws with the method's name, so the test fails if the view model
     * uses one of these.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @After
    fun tearDown() {
        scope.cancel()
        dir.deleteRecursively()
    }

    /**
     * Runs up to 200 rounds of idling the main looper with 10 ms pauses, about two seconds in all,
     * and returns as soon as the condition holds. It never fails on its own, so the assertion
     * after each call is what catches a timeout.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun pickedSpeedIsStoredAndSheetCloses() {
        // Stores SLOW before the view model exists, so the stored speed is what it reads first.
        runBlocking { settings.setConversationSpeedMode(AppSettings.ConversationSpeedMode.SLOW) }
        val app = RuntimeEnvironment.getApplication()
        val viewModel = ConversationSpeedViewModelImpl(
            object : ExceptionRecorder {
                override fun recordException(error: Throwable, params: List<CrashlyticsParam>?) = Unit
            },
            unused<UserRepository>(),
            settings,
            unused<TextToSpeechAdapter>(),
            unused<AudioPlayer>(),
            ResourceProvider(app, object : RunningActivityProvider { override val runningActivity = null }),
        )
        val events = mutableListOf<ConversationSpeedEvent>()
        // UNDISPATCHED on Unconfined starts collecting on this thread before launch returns, so no
        // event emitted afterwards is missed.
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.actions.collect { events += it } }
        var items = emptyList<ConversationSpeedItem>()
        // items is replaced by each new list the view model emits.
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.speedItems.collect { items = it } }

        // the stored speed comes up selected
        idleUntil { items.singleOrNull { it.isSelected } is ConversationSpeedItem.Slow }
        assertTrue(items.single { it.isSelected } is ConversationSpeedItem.Slow)

        // The parent only supplies layout params; the view is not attached to it.
        val view = LayoutInflater.from(app).inflate(R.layout.fragment_conversation_speed, FrameLayout(app), false)
        // setViewModel followed by executePendingBindings wires the layout to the view model
        // immediately, not on a later frame, so the button click below reaches it.
        val binding = FragmentConversationSpeedBinding(null, view)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()

        // Takes the Fast entry from the latest list and then waits until it is the only selected
        // item.
        viewModel.selectSpeed(items.first { it is ConversationSpeedItem.Fast })
        idleUntil { items.singleOrNull { it.isSelected } is ConversationSpeedItem.Fast }
        // The click goes through the binding to the view model, which stores FAST and emits Close.
        binding.actionButton.performClick()
        idleUntil { events.isNotEmpty() }

        // The mode is read back through the repository's flow, and Close is the only event.
        assertEquals(AppSettings.ConversationSpeedMode.FAST, runBlocking { settings.conversationSpeedMode.first() })
        assertEquals(listOf<ConversationSpeedEvent>(ConversationSpeedEvent.Close), events)
    }
}
