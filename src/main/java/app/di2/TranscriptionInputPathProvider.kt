/*
 * Supplies one fixed file path in the app's internal files directory. For a filesDir of /x/files
 * the result is /x/files/transcription_input.mpeg, the same on every call.
 */
package app.di2

import modules.AppModule
import android.app.Application
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

class TranscriptionInputPathProvider(
  private val module: AppModule,
  private val applicationProvider: Provider<Application>
) : Factory<String> {
  override fun `get`(): String = Preconditions.checkNotNullFromProvides(
      applicationProvider.`get`().filesDir.absolutePath + "/transcription_input.mpeg")
}
