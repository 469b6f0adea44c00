/*
 * Opens the private SharedPreferences file named "default" from the injected Context.
 */
package app.di2

import modules.AppModule
import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesProvider(
    private val module: AppModule,
    contextProvider: dagger.internal.Provider<Context>
) : dagger.internal.Factory<SharedPreferences> {

  private val contextProvider: javax.inject.Provider<Context> = contextProvider

  override fun get(): SharedPreferences {
    val context = contextProvider.get()
    // Android keeps one SharedPreferences object per name within a process, so every get() call
    // returns the same "default" store.
    val sharedPreferences = context.getSharedPreferences("default", Context.MODE_PRIVATE)
    dagger.internal.Preconditions.checkNotNullFromProvides(sharedPreferences)
    return sharedPreferences
  }
}
