/*
 * Declares reading, saving, clearing, fetching and persisting of SettingKey booleans, with reads
 * returned as flows that carry a default.
 */
package app.user.settings

import app.dto.UserSettingsDto
import kotlinx.coroutines.flow.Flow

interface UserSettingsRepository {
	fun getSetting(
		key: SettingKey,
		defaultValue: Boolean,
	): SettingFlow

	fun saveSettings(settings: Map<SettingKey, Boolean?>): Flow<Boolean>

	suspend fun clearSettings()

	suspend fun fetchSettings()

	suspend fun persistSettings(settings: UserSettingsDto)
}
