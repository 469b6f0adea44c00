/*
 * Reports whether the device is in power save mode at the moment get is called. The value is a
 * snapshot and is not updated later, and the cast fails if no PowerManager is returned.
 */
package app.di2

import modules.AppModule
import android.content.Context
import android.os.PowerManager
import androidx.core.content.ContextCompat
import dagger.internal.Factory
import javax.inject.Provider

class PowerSaveModeFactory(
    private val module: AppModule,

    private val contextProvider: Provider<Context>,
) : Factory<Boolean> {
  public override fun `get`(): Boolean {
    val context = contextProvider.get()
    return (ContextCompat.getSystemService(context, PowerManager::class.java) as PowerManager).isPowerSaveMode
  }
}
