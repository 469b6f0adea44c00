/*
 * Builds the app settings DataStore from the injected Context via AppSettingsSerializer and
 * AppSettingsFileSupplier.
 */
package app.di2

import modules.AppModule
import android.content.Context
import app.settings4.AppSettingsSerializer
import dagger.internal.Factory
import javax.inject.Provider

class DataStoreFactory(
  private val module: AppModule,
  contextProvider: dagger.internal.Provider<Context>,
) : Factory<Any> {
  private val contextProvider: Provider<Context> = contextProvider

  override fun get(): Any {
    val context = contextProvider.get()
    val serializer = AppSettingsSerializer
    val produceFile = AppSettingsFileSupplier(context)
    // Each get() builds a new scope and DataStore; SupervisorJob stops one failed child from
    // cancelling the others, Dispatchers.IO keeps file work off the main thread, and create
    // receives no corruption handler and no migrations.
    val coroutineScope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO + kotlinx.coroutines.SupervisorJob())
    // Data store for the app settings, backed by the file from produceFile
    return androidx.datastore.core.DataStoreFactory.create(serializer, null, emptyList(), coroutineScope, produceFile)
  }
}
