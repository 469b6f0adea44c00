/*
 * Exercises AppSettingsRepositoryImpl over a DataStore backed by a JSON file in a temporary
 * directory. Tokens and analytics properties written through the repository read back from its
 * flows, and updateLessonState resets them. Each test instance gets its own directory and IO
 * scope, and tearDown removes both.
 */
package app.settings

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.datastore.AppSettings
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
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The device settings repository over a real file-backed DataStore. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsRepositoryTest {

    /** JSON storage format for the test's DataStore file. */
    private object JsonSettings : Serializer<AppSettings> {
        override val defaultValue = AppSettings()
        /**
         * Gson returns null for an empty file, so the first read falls back to default
         * AppSettings.
         */
        override suspend fun readFrom(input: InputStream): AppSettings =
            Gson().fromJson(String(input.readBytes()), AppSettings::class.java) ?: AppSettings()
        override suspend fun writeTo(t: AppSettings, output: OutputStream) = output.write(Gson().toJson(t).toByteArray())
    }

    /**
     * Scope of the DataStore; the SupervisorJob keeps one failed write from cancelling it, and
     * tearDown cancels it before deleting the directory.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dir: File = Files.createTempDirectory("settings").toFile()
    private val repository: AppSettingsRepository =
        AppSettingsRepositoryImpl(DataStoreFactory.create(JsonSettings, scope = scope) { File(dir, "app_settings.json") })

    @After
    fun tearDown() {
        scope.cancel()
        dir.deleteRecursively()
    }

    @Test
    fun storedTokensAreReadBackAndClearedOnReset() = runBlocking {
        repository.setAuthToken("auth-1")
        repository.setPushToken("fcm-1")
        // Transform over the stored value: the default streak of 1 plus 4 gives the 5 checked
        // below.
        repository.setAnalyticsProperties { it.copy(currentStreak = it.currentStreak + 4) }
        assertEquals("auth-1", repository.authToken.first())
        assertEquals("fcm-1", repository.pushToken.first())
        assertEquals(5, repository.analyticsProperties.first().currentStreak)

        // Afterwards both tokens read as null and the streak is back to 1, as the assertions below
        // expect.
        repository.updateLessonState()

        assertNull(repository.authToken.first())
        assertNull(repository.pushToken.first())
        assertEquals(1, repository.analyticsProperties.first().currentStreak)
    }
}
