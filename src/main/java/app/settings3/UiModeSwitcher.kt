/*
 * Contract for storing, observing and applying the app's light, dark or system-following display
 * mode.
 */
package app.settings3

import com.belriria.student.model.ui.settings.UiMode
import kotlinx.coroutines.flow.Flow

interface UiModeSwitcher {
    suspend fun setUiMode(uiMode: UiMode)
    fun getUiMode(): Flow<UiMode>
    fun applyUiMode()
}
