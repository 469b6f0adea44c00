/*
 * Stores the display mode in AppSettingsRepository and applies it through AppCompatDelegate.
 * setUiMode only writes the stored value and getUiMode only exposes the stored flow; neither
 * changes the current theme, so applyUiMode has to be called for a change to take effect.
 */
package app.settings3

import androidx.appcompat.app.AppCompatDelegate
import app.settings.AppSettingsRepository
import com.belriria.student.model.ui.settings.UiMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class UiModeSwitcherImpl(
    private val appSettingsRepository: AppSettingsRepository
) : UiModeSwitcher {
    override suspend fun setUiMode(mode: UiMode) {
        appSettingsRepository.setUiMode(mode)
    }

    override fun getUiMode(): Flow<UiMode> =
        appSettingsRepository.uiMode

    // Blocks until the stored mode is read so it is applied before any UI is drawn
    override fun applyUiMode() = runBlocking {
        AppCompatDelegate.setDefaultNightMode(
            when (appSettingsRepository.uiMode.first()) {
                UiMode.FOLLOW_SYSTEM_DEFAULT -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                UiMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                UiMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            }
        )
    }
}
