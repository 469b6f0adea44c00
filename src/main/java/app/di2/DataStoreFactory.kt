package app.di2

import android.content.Context
import app.datastore.AppSettingsSerializer
import dagger.internal.Factory
import javax.inject.Provider

class DataStoreFactory(
  private val module: AppModule,
  contextProvider: dagger.internal.Provider<Context>,
) : Factory<Any> {
  private val contextProvider: Provider<Context> = contextProvider

  /**
   * Builds the app settings data store from the context, AppSettingsSerializer, the migrations and
   * a dedicated coroutine scope.
   */
  override fun get(): Any {
    val context = contextProvider.get()
    val serializer = AppSettingsSerializer
    // Only the file supplier is passed on, so the file is located lazily from this context rather
    // than at injection time.
    val produceFile = AppSettingsFileSupplier(context)
    val emptyMigrations = an.f0_2.c
    val coroutineScope = iq.i0_2.a(iq.x0_2.b() + iq.d_2.c())
    val migrations = an.r_2.b(z0.d_2(emptyMigrations, null))
    // Data store for the app settings, backed by the file from produceFile
    return z0.p_2(produceFile, serializer, migrations, a1.a_2(), coroutineScope)
  }
}
