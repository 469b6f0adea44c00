/*
 * Supplies the Preferences DataStore that AppModule.providePreferencesDataStore opens for the
 * Application. The factory caches nothing, so each get() calls the module again. Jetpack DataStore
 * allows only one active instance per file, so repeated calls rely on the module or the binding
 * returning the same instance.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.providePreferencesDataStore.
 */
class PreferencesDataStoreProvider_Factory(
    private val module: modules.AppModule,
    private val applicationProvider: Provider<android.app.Application>
) : Factory<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> {
    override fun get(): androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> = providePreferencesDataStore(module, applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, applicationProvider: Provider<android.app.Application>): PreferencesDataStoreProvider_Factory =
            PreferencesDataStoreProvider_Factory(module, applicationProvider)

        // Static path for a caller with the Application at hand; a null result from the module
        // throws a NullPointerException.
        @JvmStatic
        fun providePreferencesDataStore(module: modules.AppModule, applicationProvider: android.app.Application): androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> =
            Preconditions.checkNotNullFromProvides(module.providePreferencesDataStore(applicationProvider))
    }
}
