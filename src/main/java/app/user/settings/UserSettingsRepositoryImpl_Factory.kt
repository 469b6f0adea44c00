/*
 * Supplies UserSettingsRepositoryImpl. create stores the DataStore and settings API providers, and
 * get resolves both and builds a new instance through newInstance on every call.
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

/**
 * Dagger's factory of [UserSettingsRepositoryImpl] (the form dagger-compiler generates).
 */
class UserSettingsRepositoryImpl_Factory(
    private val dataStoreProvider: javax.inject.Provider<out DataStore<Preferences>>,
    private val userSettingsApiProvider: javax.inject.Provider<out SettingsApi>
) : dagger.internal.Factory<UserSettingsRepositoryImpl> {
    /**
     * Nothing is cached here, so each get yields a separate repository over whatever DataStore the
     * provider returns.
     */
    override fun get(): UserSettingsRepositoryImpl = newInstance(dataStoreProvider.get(), userSettingsApiProvider.get())

    companion object {
        // JvmStatic lets generated Java call create without going through Companion.
        @JvmStatic
        fun create(dataStoreProvider: javax.inject.Provider<out DataStore<Preferences>>, userSettingsApiProvider: javax.inject.Provider<out SettingsApi>): UserSettingsRepositoryImpl_Factory =
            UserSettingsRepositoryImpl_Factory(dataStoreProvider, userSettingsApiProvider)

        // Takes ready objects in constructor order: the DataStore first, then the SettingsApi.
        @JvmStatic
        fun newInstance(dataStore: DataStore<Preferences>, userSettingsApi: SettingsApi): UserSettingsRepositoryImpl =
            UserSettingsRepositoryImpl(dataStore, userSettingsApi)
    }
}
