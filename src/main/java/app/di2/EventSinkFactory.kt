/*
 * Builds a Preferences DataStore for the application context and returns it typed as Any?. Every
 * get() call creates a fresh store and a fresh coroutine scope.
 */
package app.di2

import modules.AppModule
import android.content.Context

class EventSinkFactory(
  private val module: AppModule,
  applicationContextProvider: dagger.internal.Provider<Context>
) : dagger.internal.Factory<Any?> {
  private val applicationContextProvider: javax.inject.Provider<Context>

  override fun get(): Any? {
    val context: Context = applicationContextProvider.get()
    // Corrupt files are replaced with empty preferences and no migrations run. Work happens on the
    // IO dispatcher, and SupervisorJob keeps one failed child from cancelling the scope.
    // DataStoreFileProvider(context) supplies the file.
    return androidx.datastore.preferences.core.PreferenceDataStoreFactory.create(
        androidx.datastore.core.handlers.ReplaceFileCorruptionHandler { androidx.datastore.preferences.core.emptyPreferences() },
        emptyList(),
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO.plus(kotlinx.coroutines.SupervisorJob())),
        DataStoreFileProvider(context)
    )
  }

  init {
    this.applicationContextProvider = applicationContextProvider
  }
}
