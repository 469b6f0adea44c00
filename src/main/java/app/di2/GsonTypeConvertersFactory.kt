/*
 * Wraps the provided Gson in a new TypeConverters object on every get call; nothing is cached
 * here.
 */
package app.di2

import modules.DatabaseModule
import app.json.TypeConverters
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider

class GsonTypeConvertersFactory(
    private val module: DatabaseModule,

    private val gsonProvider: Provider<Gson>,
) : Factory<TypeConverters> {
  public override fun `get`(): TypeConverters {
    val gson = gsonProvider.get()
    return TypeConverters(gson)
  }
}
