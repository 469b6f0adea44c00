/*
 * Exposes one boolean setting as a flow that reads the key's shared name from each preferences
 * snapshot, falling back to the default when the entry is absent.
 */
package app.user.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingFlow(
	private val upstream: Flow<Preferences>,
	private val key: SettingKey,
	private val defaultValue: Boolean,
) : Flow<Boolean> by upstream.map({ preferences: Preferences -> preferences[booleanPreferencesKey(key.sharedKey)] ?: defaultValue })
