/*
 * Produces a MediaRecorder by asking the injected MediaRecorderFactory for one through
 * createRecorder at each get.
 */
package app.di2

import modules.AppModule
import android.media.MediaRecorder
import app.recording.MediaRecorderFactory
import app.recording.AndroidMediaRecorderFactory_Factory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class MediaRecorderProvider(
    private val module: AppModule,
    mediaRecorderFactoryProvider: AndroidMediaRecorderFactory_Factory
) : Factory<MediaRecorder> {
  /**
   * The generated factory is cast to Provider<MediaRecorderFactory> here, so a mismatched argument
   * fails at construction.
   */
  private val mediaRecorderFactoryProvider: Provider<MediaRecorderFactory> =
      mediaRecorderFactoryProvider as Provider<MediaRecorderFactory>

  override fun `get`(): MediaRecorder = Preconditions.checkNotNullFromProvides(
      mediaRecorderFactoryProvider.`get`().createRecorder())
}
