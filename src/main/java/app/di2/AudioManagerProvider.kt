/*
 * Gets the platform AudioManager from the injected Context through ContextCompat.getSystemService.
 */
package app.di2

import modules.AppModule
import android.content.Context
import android.media.AudioManager
import androidx.core.content.ContextCompat
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

class AudioManagerProvider(
    private val module: AppModule,
    private val contextProvider: Provider<Context>
) : Factory<AudioManager> {
  /**
   * If the service lookup yields null, the cast to AudioManager throws before the Dagger null
   * check runs.
   */
  override fun `get`(): AudioManager = Preconditions.checkNotNullFromProvides(
      ContextCompat.getSystemService(contextProvider.`get`(), AudioManager::class.java) as AudioManager)
}
