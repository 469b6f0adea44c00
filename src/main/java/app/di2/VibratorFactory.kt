/*
 * Looks up the system Vibrator service for the provided context on each get; the cast fails if the
 * service is not returned.
 */
package app.di2

import modules.AppModule
import android.content.Context
import android.os.Vibrator
import androidx.core.content.ContextCompat
import dagger.internal.Factory
import javax.inject.Provider

class VibratorFactory(
    private val module: AppModule,

    private val contextProvider: Provider<Context>,
) : Factory<Vibrator> {
  public override fun `get`(): Vibrator {
    val context = contextProvider.get()
    return ContextCompat.getSystemService(context, Vibrator::class.java) as Vibrator
  }
}
