package app.settings.uimode

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.crashlytics.ExceptionRecorder
import app.datastore.AppSettings
import app.settings.AppSettingsRepositoryImpl
import app.settings2.SettingItem
import app.settings3.UiModeSwitcherImpl
import app.user.repository.UserRepository
import com.belriria.student.model.ui.settings.UiMode
import com.google.gson.Gson
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Proxy
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** UI mode switch: the sheet's view model offers the modes, stores the picked one and applies it. */
@RunWith(RobolectricTestRunner::class)
class UiModeSwitcherViewModelTest {

    private object JsonSettings : Serializer<AppSettings> {
        override val defaultValue = AppSettings()
        override suspend fun readFrom(input: InputStream): AppSettings =
            Gson().fromJson(String(input.readBytes()), AppSettings::class.java) ?: AppSettings()
        override suspend fun writeTo(t: AppSettings, output: OutputStream) = output.write(Gson().toJson(t).toByteArray())
    }

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dir: File = Files.createTempDirectory("uimode-vm").toFile()

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @After
    fun tearDown() {
        scope.cancel()
        dir.deleteRecursively()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun idleUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun savingThePickedModeStoresAppliesAndClosesTheSheet() = runBlocking {
        val switcher = UiModeSwitcherImpl(
            AppSettingsRepositoryImpl(DataStoreFactory.create(JsonSettings, scope = scope) { File(dir, "app_settings.json") })
        )
        val viewModel = UiModeSwitcherViewModelImpl(unused<ExceptionRecorder>(), unused<UserRepository>(), switcher)
        idleUntil { viewModel.observeItems().value.isNotEmpty() }
        assertTrue(viewModel.observeItems().value.contains(SettingItem.FollowSystemDefault(isChecked = true)))

        viewModel.selectItem(SettingItem.DarkMode(isChecked = false))
        idleUntil { viewModel.observeItems().value.contains(SettingItem.DarkMode(isChecked = true)) }
        viewModel.onSaveButtonClicked()
        var action: UiModeAction? = null
        val collector = scope.launch(Dispatchers.Unconfined) { viewModel.actions.collect { action = it } }
        idleUntil { action != null }
        collector.cancel()

        assertEquals(UiModeAction.Close, action)
        assertEquals(UiMode.DARK, switcher.getUiMode().first())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
