/*
 * Backs settings with a preferences DataStore synced to a settings API: saves and fetches call the
 * API, and each response is written locally through persistSettings, which feeds the flows from
 * getSetting.
 */
package app.user.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import api.SettingsApi
import api.request.UserSettingsRequest
import app.dto.UserSettingsDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserSettingsRepositoryImpl(
	private val dataStore: DataStore<Preferences>,
	private val userSettingsApi: SettingsApi,
) : UserSettingsRepository {
	override suspend fun persistSettings(settings: UserSettingsDto) {
		dataStore.edit { managedSettings ->
			// Only settings that have a SettingKey are stored locally
			val managedKeys = SettingKey.entries.map { it.sharedKey }.toSet()
			settings.settings.filter { it.key in managedKeys }.map { it.key to it.value }.forEach { (settingKey, value) ->
				@Suppress("UNCHECKED_CAST")
				val prefKey: Preferences.Key<Boolean?> = booleanPreferencesKey(settingKey) as Preferences.Key<Boolean?>
				managedSettings[prefKey] = value
			}
		}
	}

	override fun getSetting(
		key: SettingKey,
		defaultValue: Boolean,
	) = SettingFlow(dataStore.data, key, defaultValue)

	/**
	 * Cold flow: the request runs only when collected, once per collection.
	 */
	override fun saveSettings(settings: Map<SettingKey, Boolean?>): Flow<Boolean> =
		flow {
			// Null and false both go to the API as false, e.g. SLOW_AUDIO_PLAYBACK to null sends
			// "slow_sound_play_enabled" as false.
			val payload =
				settings.entries.associate { (settingKey, value) ->
					settingKey.sharedKey to (value == true)
				}
			val response = userSettingsApi.updateSettings(UserSettingsRequest(payload))
			// The local copy comes from the server response, not the payload; any failure throws
			// to the collector before true is emitted.
			persistSettings(response)
			emit(true)
		}

	override suspend fun clearSettings() {
		dataStore.edit { it.clear() }
	}

	override suspend fun fetchSettings() {
		val response = userSettingsApi.getSettings()
		persistSettings(response)
	}
}
