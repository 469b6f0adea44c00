package app.settings3

import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.datastore.AppSettings
import app.settings.AppSettingsRepository
import app.settings.AppSettingsRepositoryImpl
import app.settings.list.SettingsItemDiffCallback
import app.settings2.MenuKind
import app.settings2.SettingItem
import app.settings2.isSwitch
import app.settings2.layoutResId
import app.settings2.viewType
import com.application.xeropan.R
import com.belriria.student.model.ui.settings.UiMode
import com.google.gson.Gson
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Settings (job 16): the UI mode switcher over the real settings repository, and the settings
 * list's rows as its adapter compares and lays them out.
 */
@RunWith(RobolectricTestRunner::class)
class UiModeSwitcherTest {

    private object JsonSettings : Serializer<AppSettings> {
        override val defaultValue = AppSettings()
        override suspend fun readFrom(input: InputStream): AppSettings =
            Gson().fromJson(String(input.readBytes()), AppSettings::class.java) ?: AppSettings()
        override suspend fun writeTo(t: AppSettings, output: OutputStream) = output.write(Gson().toJson(t).toByteArray())
    }

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dir: File = Files.createTempDirectory("uimode").toFile()

    private fun repository(): AppSettingsRepository =
        AppSettingsRepositoryImpl(DataStoreFactory.create(JsonSettings, scope = scope) { File(dir, "app_settings.json") })

    @After
    fun tearDown() {
        scope.cancel()
        dir.deleteRecursively()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun aChosenModeIsStoredAndAppliedToTheApp() = runBlocking {
        val switcher = UiModeSwitcherImpl(repository())

        switcher.setUiMode(UiMode.DARK)
        switcher.applyUiMode()
        assertEquals(UiMode.DARK, switcher.getUiMode().first())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        switcher.setUiMode(UiMode.LIGHT)
        switcher.applyUiMode()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun aToggledSwitchRowIsTheSameRowWithNewContent() {
        val diff = SettingsItemDiffCallback()
        val off = SettingItem.SlowAudio(false, MenuKind.SETTINGS)
        val on = SettingItem.SlowAudio(true, MenuKind.SETTINGS)

        assertTrue(diff.areItemsTheSame(off, on))
        assertFalse(diff.areContentsTheSame(off, on))
        assertFalse(diff.areItemsTheSame(off, SettingItem.Logout))
        assertTrue(off.isSwitch())
        assertFalse(SettingItem.Logout.isSwitch())
        assertEquals(R.layout.item_settings_list, layoutResId(off.viewType()))
    }
}
