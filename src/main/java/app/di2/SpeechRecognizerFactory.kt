/*
 * Creates a SpeechRecognizer by resolving a RecognizerProvider and calling its createRecognizer().
 * A null result makes checkNotNullFromProvides throw NullPointerException rather than inject null.
 */
package app.di2

import modules.AppModule
import android.speech.SpeechRecognizer
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import speechrecognition.RecognizerProvider

class SpeechRecognizerFactory(
  private val module: AppModule,
  private val nativeSpeechRecognizerFactoryProvider: Provider<RecognizerProvider>
) : Factory<SpeechRecognizer> {
  override fun get(): SpeechRecognizer =
      Preconditions.checkNotNullFromProvides(
        nativeSpeechRecognizerFactoryProvider.get().createRecognizer()
      )
}
